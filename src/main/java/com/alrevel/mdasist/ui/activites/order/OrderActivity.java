/*
 * Hosts the four order pages in one container and switches among them with the tab buttons,
 * keeping currentPage across recreation under the "page" key. The static selectedDate is the one
 * date shared by this screen, the lists it creates and the plan screens, which read it when they
 * open. Date changes travel as NamedValue posts on the InstanceHolder bus, and this activity
 * receives them too, to retitle its date menu item. onCreate must build or recover every page
 * before showPage runs, because showPage touches every entry of pages and tabs.
 */
package com.alrevel.mdasist.ui.activites.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.backbone.MDApplication;
import com.alrevel.mdasist.backbone.events.InstanceHolder;
import com.alrevel.mdasist.backbone.events.NamedValue;
import com.alrevel.mdasist.ui.nurse.MedicineOrderListFragment;
import com.alrevel.mdasist.ui.nurse.NurseFollowNoteFragment;
import com.alrevel.mdasist.ui.nurse.NurseOrderFragment;
import com.alrevel.mdasist.ui.nurse.ObservationListFragment;
import com.android.datetimepicker.date.DatePickerDialog;
import com.squareup.otto.Subscribe;
import com.teknoritma.sarus.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * An inpatient's orders, in four pages: medicine orders, nurse orders, observations and follow
 * notes. The intent carries the "reception" extra, which BaseActivity reads. The menu picks the date
 * the lists show and adds a new item to the page on screen.
 */
public class OrderActivity extends BaseActivity implements NurseOrderFragment.OrderFragmentListener,
        MedicineOrderListFragment.OnMedicineOrderInteractionListener,
        NurseFollowNoteFragment.OnNurseNoteInteractionListener, DatePickerDialog.OnDateSetListener {

    /**
     * The date the lists show, in dd.MM.yyyy. Static like the lists' own dates, so a picked date
     * outlives this screen; it starts as today.
     */
    public static String selectedDate = MDApplication.getDateFormat().format(new Date(Calendar.getInstance().getTimeInMillis()));

    /**
     * Tags under which the pages are added; after recreation the same index finds the same page
     * again, so this order must match pages and tabs.
     */
    private static final String[] PAGE_TAGS = {"medicineOrders", "nurseOrders", "observations", "followNotes"};

    /**
     * Index 0 is medicine orders, 1 nurse orders, 2 observations and 3 follow notes; openNewItem
     * and onDateSet rely on this order.
     */
    private Fragment[] pages = new Fragment[4];
    /**
     * The button at each index switches to the page at the same index.
     */
    private Button[] tabs = new Button[4];
    /**
     * The page on screen, 0 to 3, saved under "page" and used by openNewItem to pick the editor.
     */
    private int currentPage = 0;
    /**
     * Null until onCreateOptionsMenu runs, which is why onDateSetToParent checks it before
     * retitling.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity fills reception here from the intent extra, so this call must come before
        // reception is used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(reception.patientFullName);

        tabs[0] = findViewById(R.id.tabMedicineOrders);
        tabs[1] = findViewById(R.id.tabNurseOrders);
        tabs[2] = findViewById(R.id.tabObservations);
        tabs[3] = findViewById(R.id.tabFollowNotes);

        // All four pages are added once and then only shown or hidden, so each keeps its view.
        // The lists register on the bus when their view is made, and a second registration of the
        // same object would throw.
        FragmentManager fm = getSupportFragmentManager();
        // On a fresh start the pages are made for the current selectedDate; after recreation the
        // fragment manager has already restored them, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            pages[0] = MedicineOrderListFragment.newInstance(reception, selectedDate);
            pages[1] = NurseOrderFragment.newInstance(reception, selectedDate);
            pages[2] = ObservationListFragment.newInstance(reception, selectedDate);
            pages[3] = NurseFollowNoteFragment.newInstance(reception, selectedDate);

            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < pages.length; i++) {
                transaction.add(R.id.orderContainer, pages[i], PAGE_TAGS[i]);
            }
            transaction.commit();
        } else {
            // Looks up by tag the instances the fragment manager brought back; an entry stays null
            // if no fragment has that tag.
            for (int i = 0; i < pages.length; i++) {
                pages[i] = fm.findFragmentByTag(PAGE_TAGS[i]);
            }
            currentPage = savedInstanceState.getInt("page");
        }

        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the index, so each anonymous listener keeps its own page number and
            // not the loop variable.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                }
            });
        }
        // Applies the visibility for the restored page, or for page 0 on a fresh start.
        showPage(currentPage);

        // Paired with unregister in onDestroy.
        InstanceHolder.getInstance().register(this);
    }

    /**
     * Shows one page and hides the others. The button of the page on screen is disabled.
     */
    private void showPage(int page) {
        currentPage = page;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == page) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            // Exactly one tab is disabled at a time: the one whose page is shown.
            tabs[i].setEnabled(i != page);
        }
        // The show and hide calls take effect when this transaction runs, not on the lines above.
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragments are restored.
        outState.putInt("page", currentPage);
    }

    @Override
    protected void onDestroy() {
        // The lists never unregister themselves; this screen does it for them while their views
        // still exist, so lists of a closed screen no longer reload on a date event.
        for (Fragment page : pages) {
            // Null entries and pages without a view are skipped.
            if (page != null && page.getView() != null) {
                InstanceHolder.getInstance().unregister(page);
            }
        }
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order, menu);
        this.menu = menu;
        // The date the lists show becomes the title of the date menu item.
        this.menu.findItem(R.id.date).setTitle(selectedDate);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.date) {
            showDatePicker();
        } else if (id == R.id.add) {
            openNewItem();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Opens on the date the lists show; Calendar.MONTH is zero-based, as the picker expects.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        try {
            // If selectedDate fails to parse, the exception is only logged and the picker opens on
            // today.
            calendar.setTime(MDApplication.getDateFormat().parse(selectedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shown through the platform fragment manager, not the support one that holds the pages.
        DatePickerDialog.newInstance(OrderActivity.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The month arrives zero-based and goes to Calendar unchanged, e.g. 0 for January; the
        // hour and minutes stay those of now, which the date format drops.
        calendar.set(year, monthOfYear, dayOfMonth);
        // The lists reload on this event; the follow notes, which do not listen, load selectedDate here.
        selectedDate = MDApplication.getDateFormat().format(new Date(calendar.getTimeInMillis()));
        // This activity is registered too, so its own onDateSetToParent receives this post and
        // retitles the menu.
        InstanceHolder.getInstance().post(new NamedValue(selectedDate));
        ((NurseFollowNoteFragment) pages[3]).loadNotes(reception, null);
    }

    /**
     * Every date event, this screen's own or one an editor posts after saving, is the date the
     * lists now show.
     */
    @Subscribe
    public void onDateSetToParent(NamedValue value) {
        // Keeps selectedDate in step with dates posted by other screens, e.g. a plan screen
        // posting the date it saved for.
        selectedDate = value.getValue();
        if (menu != null) {
            menu.findItem(R.id.date).setTitle(selectedDate);
        }
    }

    /**
     * Opens the editor of the page on screen for a new item: no item extra, only the reception.
     */
    private void openNewItem() {
        Class<?> editor;
        // Any page other than 0, 1 or 2 falls through to the follow-note editor.
        if (currentPage == 0) {
            editor = AddMedicineOrderActivity.class;
        } else if (currentPage == 1) {
            editor = AddNewNurseOrderActivity.class;
        } else if (currentPage == 2) {
            editor = AddNewObserveActivity.class;
        } else {
            editor = AddNewNurseFollowNoteActivity.class;
        }
        Bundle bundle = new Bundle();
        // The editor gets the same reception this screen was opened with.
        bundle.putSerializable("reception", reception);
        Intent i = new Intent(this, editor);
        i.putExtras(bundle);
        startActivity(i);
    }
}
