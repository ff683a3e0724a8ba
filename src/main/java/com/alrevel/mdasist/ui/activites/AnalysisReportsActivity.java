package com.alrevel.mdasist.ui.activites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevel.mdasist.backbone.BaseActivity;
import com.alrevel.mdasist.webservice.AnalysisOperation;
import com.alrevel.mdasist.webservice.LabTestResult;
import com.teknoritma.sarus.R;

import java.util.List;

/**
 * Lists the test results of one analysis (extra "op", an AnalysisOperation with more than one
 * test), as AnalysisActivity opens it.
 */
public class AnalysisReportsActivity extends BaseActivity {

	ListView reportList;

	AnalysisOperation operation;

	static class ViewHolder {
		TextView testNameView;
		TextView testResultView;
		TextView testResultRangeView;
		TextView reportDoctorView;
	}

	public class ReportListAdapter extends BaseAdapter {
		Context context;
		List<LabTestResult> items;

		public ReportListAdapter(List<LabTestResult> items, Context context) {
			this.items = items;
			this.context = context;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = ((Activity) context).getLayoutInflater().inflate(
						R.layout.analysis_report_row, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.testNameView = convertView
						.findViewById(R.id.testName);
				viewHolder.testResultView = convertView
						.findViewById(R.id.testResult);
				viewHolder.testResultRangeView = convertView
						.findViewById(R.id.testResultRange);
				viewHolder.reportDoctorView = convertView
						.findViewById(R.id.reportDoctor);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			LabTestResult result = items.get(position);

			if (result != null) {
				String unit = result.testUnit != null ? " " + result.testUnit : "";
				viewHolder.testNameView.setText(result.testName);
				viewHolder.testResultView.setText("Test Sonucu : " + result.testResult + unit);
				viewHolder.testResultRangeView.setText("Referans Aralık : " + result.testResultRange);
				viewHolder.reportDoctorView.setText("Onaylayan : " + result.reportDoctorFullName);
			}
			return convertView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analysis_reports);

		operation = (AnalysisOperation) getIntent().getExtras().getSerializable("op");
		setTitle(operation.operationTitle);

		reportList = findViewById(R.id.listView);
		reportList.setAdapter(new ReportListAdapter(operation.testResults, this));
	}
}
