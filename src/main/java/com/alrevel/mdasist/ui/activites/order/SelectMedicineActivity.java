/*
 * Two chained service calls drive the screen. loadWarehouses fills warehouses and the spinner, the
 * spinner's selection calls loadMedicines for that warehouse, and its answer fills medicines and
 * the list. Both lists are kept so that positions from the spinner and the list map back to items,
 * and each answer replaces its list. reception comes from BaseActivity and must be set before
 * loadWarehouses runs.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.MedicineSelectedEvent;
import com.alrevel.mdasist.util.ProgressDialogs;
import com.alrevel.mdasist.webservice.Medicine;
import com.alrevel.mdasist.webservice.ResponseCallback;
import com.alrevel.mdasist.webservice.WarehouseItem;
import com.alrevel.mdasist.webservice.WebServiceClient;
import com.teknoritma.sarus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the medicine of a medicine order. The order warehouses of the reception (extra
 * "reception") fill a spinner; the medicines kept in the chosen warehouse fill the list. A tapped
 * medicine goes to AddMedicineOrderActivity as a MedicineSelectedEvent on the InstanceHolder bus,
 * and this screen closes.
 */
public class SelectMedicineActivity extends BaseActivity {

    private Spinner warehousesSpinner;
    private ListView medicinesList;
    private TextView noDataView;

    /**
     * In the same order as the spinner entries, so a spinner position is an index here.
     */
    private List<WarehouseItem> warehouses;
    /**
     * In the same order as the list rows; null until the first medicine answer.
     */
    private List<Medicine> medicines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_medicine);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("İlaç Seç");

        warehousesSpinner = findViewById(R.id.warehouseSpinner);
        medicinesList = findViewById(R.id.medicineList);
        noDataView = findViewById(R.id.noDATA);

        // Choosing a warehouse, the first one too when the spinner is filled, loads its medicines.
        warehousesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // warehouses was set by the answer that filled the spinner, so it is present
                // whenever a selection fires.
                loadMedicines(warehouses.get(i).warehouseId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        medicinesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes medicines directly, because the adapter was built from
                // it in order.
                selectMedicine(medicines.get(position));
            }
        });

        loadWarehouses();
    }

    /**
     * The medicine goes back with its own id as the selected medicine id.
     */
    private void selectMedicine(Medicine medicine) {
        // Posted before finish; only a screen registered on the bus at that moment receives it.
        InstanceHolder.getInstance().post(new MedicineSelectedEvent(medicine, medicine.id));
        finish();
    }

    private void showWarehouses() {
        List<String> names = new ArrayList<>();
        for (WarehouseItem item : warehouses) {
            names.add(item.warehouseName);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, names);
        // The closed spinner and its drop-down rows use separate layouts.
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        warehousesSpinner.setAdapter(adapter);
    }

    /**
     * An empty warehouse hides the list and shows the empty-state text.
     */
    private void showMedicines() {
        List<String> names = new ArrayList<>();
        for (Medicine medicine : medicines) {
            names.add(medicine.name);
        }
        // The list rows reuse the spinner item layout.
        medicinesList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, names));
        medicinesList.setVisibility(medicines.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(medicines.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadWarehouses() {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(SelectMedicineActivity.this, "Depolar alınıyor...").show();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SelectMedicineActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                warehouses = (List<WarehouseItem>) args;
                // With no warehouse the spinner stays unfilled, no selection fires, and no
                // medicines are ever loaded.
                if (warehouses.size() == 0) {
                    Toast.makeText(SelectMedicineActivity.this, "Depo bulunamadı.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each answer sets a new adapter on the spinner.
                showWarehouses();
            }
        }, MDApplication.getServerUrl());

        try {
            // The result arrives through onProgress; an exception while sending is only logged.
            client.getOrderWarehousesAsync("YOUR_SERVICE_KEY", reception.receptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each warehouse choice starts a new call; ProgressDialogs keeps one dialog, so a later call's
     * dialog replaces an earlier one's.
     */
    private void loadMedicines(int warehouseId) {
        WebServiceClient client = new WebServiceClient(new ResponseCallback() {
            @Override
            public void onStart() {
                ProgressDialogs.create(SelectMedicineActivity.this, "İlaçlar alınıyor...").show();
            }

            @Override
            public void onComplete() {
                ProgressDialogs.dismiss();
            }

            @Override
            public void onError(final Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SelectMedicineActivity.this, "HATA", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String method, Object args) {
                medicines = (List<Medicine>) args;
                // An empty answer still redraws, which shows the empty-state text.
                showMedicines();
            }
        }, MDApplication.getServerUrl());

        try {
            client.getOrderMedicinesAsync("YOUR_SERVICE_KEY", warehouseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
