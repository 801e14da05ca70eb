/*
 * Loads a device's recorded battery voltage history from a local text file and turns each
 * comma-separated line into a VoltageInfo record. It shows the records as a colored line chart,
 * with a text summary of the newest or selected reading. init stores the device and reads the file
 * on a VTask; when reading ends, or the file is absent, handleTask runs a fixed pipeline: insert
 * interpolated threshold crossings, compute parking durations, configure the chart, load entries,
 * show the newest record, then attach the touch listener. Every later stage shares
 * processedVoltageInfos, where a record's index is its chart x value, which the x-axis formatter
 * and onValueSelected map back to the record. initView must run before setChartData and
 * showCurrentData because it assigns the chart, the text views and the colors they use.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennera.youmera.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.VoltageInfo;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.DisplayUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As the chart's selection listener, tapping a point redraws the status texts for that point's
 * record.
 */
public class IpsDataView extends FrameLayout implements OnChartValueSelectedListener {
	private final String TAG = "IpsDataView";
	private View rootView;
	private TextView carStausTv;
	private TextView timeTv;
	private TextView volTv;
	private TextView tipstv;
	private LineChart chart;
	/**
	 * Voltage used for the low-voltage limit line and for the y label at 12; starts at 11.8 and is
	 * replaced from the device's powerGuardValue in initView or by resetView.
	 */
	private float lowLimitValue = 11.8f;
	private LimitLine lowVoltageLine;
	/**
	 * One color per chart entry, in the same order as values, handed to the line set so each part
	 * of the line takes the color of its record's state.
	 */
	private ArrayList<Integer> colorList = new ArrayList<>();
	private RelativeLayout voltageLayout;
	/**
	 * Records as parsed from the file, in file order, before crossing points are added.
	 */
	private ArrayList<VoltageInfo> voltageInfos = new ArrayList<>();
	/**
	 * Records after handleCrossData; the index of a record here is its x value on the chart.
	 */
	private ArrayList<VoltageInfo> processedVoltageInfos = new ArrayList();
	/**
	 * Fixed y-axis range; the label formatter writes the voltage title at exactly MAX_Y.
	 */
	private static final float MAX_Y = 21f;
	private static final float MIN_Y = 0f;
	private ArrayList<Entry> values = new ArrayList<>();
	private ArrayList<Entry> values2 = new ArrayList<>();
	private ArrayList<Entry> values3 = new ArrayList<>();
	private int lineColor ;
	private int hightLightLineColor ;
	private int lowVoltageLineColor ;
	private int parkingLineColor ;
	private int highVoltageLineColor ;
	private int highVoltageColor;
	private int normalVoltageColor;
	private Device device;
	/**
	 * Set on the first point selection; while false, setChartData gives the newest record the
	 * location icon.
	 */
	private boolean hasDrag;
	private Context context;
	/**
	 * Time field of the first four-field line read, kept even if that line is later rejected by
	 * validation.
	 */
	private long startDataTime = 0;
	/**
	 * Created by setChartData; the touch listener and the selection handler both use it
	 * afterwards.
	 */
	private LineDataSet normalSet;

	/**
	 * Call once after construction; all chart work waits until the file has been read.
	 */
	public void init(Device device) {
		this.device = device;
		initData();
	}

	/**
	 * Order matters: parking durations need the crossing points already inserted, setChartData and
	 * showCurrentData need the views and colors from initView, and the touch listener needs
	 * normalSet, which setChartData creates.
	 */
	private void handleTask() {
		handleCrossData();
		caculateParkingTime();
		initView();
		setChartData();
		showCurrentData();
		initListener();
	}

	/**
	 * 处理跨天数据
	 */
	private void handleCrossData() {
		// With no data the voltage block is hidden; the later stages still run, and
		// showCurrentData stops on the empty list.
		if(voltageInfos.isEmpty()){
			voltageLayout.setVisibility(GONE);
			return;
		}
		for (int i = 0;i < voltageInfos.size();i++) {
			VoltageInfo info = voltageInfos.get(i);
			VoltageInfo nextInfo;
			// The last record is paired with itself, so it never counts as a crossing and is added
			// once by the final step of the loop.
			if(i < voltageInfos.size() - 1){
				nextInfo = voltageInfos.get(i + 1);
			}else {
				nextInfo = voltageInfos.get(i);
			}
			// Times are stored in seconds; a record whose successor lies on a different day is
			// kept without looking for a crossing, so no interpolated point is placed between
			// days.
			if(!TimeUtils.isSameDay(info.time * 1000L,nextInfo.time * 1000L)){
				processedVoltageInfos.add(info);
				continue;
			}
			// When a record that is not parking (type 1) is below 14.8 and the next is above, a
			// type 3 point at exactly 14.8 is added after it, timed by linear interpolation.
			// Example: 14.0 V at t=1000 and 15.0 V at t=1100 give alpha = 0.8/1.0 = 0.8 and a
			// point at t=1080.
			if(info.curVoltage < 14.8f && info.type != 1){
				if(nextInfo.curVoltage > 14.8f){
					float  alpha = (14.8f - info.curVoltage) * 1.0f/(nextInfo.curVoltage - info.curVoltage);
					long time = info.time + (long) (alpha * (nextInfo.time - info.time));
					VoltageInfo addInfo = new VoltageInfo(3,time,info.lowVoltageLimit,14.8f);
					processedVoltageInfos.add(info);
					// If the next record is older than this one the interpolated time falls before
					// this record, so only the record itself is kept.
					if(time < info.time){
						continue;
					}
					processedVoltageInfos.add(addInfo);
					continue;
				}
			}
			// A downward crossing adds a type 0 point at 14.8, measured back from the next
			// record's time. Example: 15.6 V at t=1000 and 14.0 V at t=1100 give alpha = 0.8/1.6 =
			// 0.5 and a point at t=1100-50=1050.
			if(info.curVoltage > 14.8f && info.type != 1){
				if(nextInfo.curVoltage < 14.8f){
					float alpha = (14.8f - nextInfo.curVoltage) * 1.0f/(info.curVoltage - nextInfo.curVoltage);
					long time = nextInfo.time - (long) (alpha * (nextInfo.time - info.time));
					VoltageInfo addInfo = new VoltageInfo(0,time,info.lowVoltageLimit,14.8f);
					processedVoltageInfos.add(info);
					if(time < info.time){
						continue;
					}
					processedVoltageInfos.add(addInfo);
					continue;
				}
			}

			// Same interpolation against this record's own low limit, applied to parking records
			// too: a rise above the limit adds a type 8 point and a drop below it a type 9 point,
			// both with voltage equal to the limit. The first matching rule wins, so at most one
			// point is added per pair, and a value exactly on a threshold adds none.
			if(info.curVoltage < info.lowVoltageLimit){
				if(nextInfo.curVoltage > info.lowVoltageLimit){
					float  alpha = (info.lowVoltageLimit - info.curVoltage) * 1.0f/(nextInfo.curVoltage - info.curVoltage);
					long time = info.time + (long) (alpha * (nextInfo.time - info.time));
					VoltageInfo addInfo = new VoltageInfo(8,time,info.lowVoltageLimit,info.lowVoltageLimit);
					processedVoltageInfos.add(info);
					if(time < info.time){
						continue;
					}
					processedVoltageInfos.add(addInfo);
					continue;
				}
			}

			if(info.curVoltage > info.lowVoltageLimit){
				if(nextInfo.curVoltage < info.lowVoltageLimit){
					float  alpha = (info.lowVoltageLimit - nextInfo.curVoltage) * 1.0f/(info.curVoltage - nextInfo.curVoltage);
					long time = nextInfo.time - (long) (alpha * (nextInfo.time - info.time));
					VoltageInfo addInfo = new VoltageInfo(9,time,info.lowVoltageLimit,info.lowVoltageLimit);
					processedVoltageInfos.add(info);
					if(time < info.time){
						continue;
					}
					processedVoltageInfos.add(addInfo);
					continue;
				}
			}

			// Records with no crossing toward their successor pass through unchanged.
			processedVoltageInfos.add(info);
		}
	}

	/**
	 * Walks the processed records once and writes parkDuration, in milliseconds, into each record
	 * of a run of parking (type 1) records and into the record that ends the run; times are in
	 * seconds, hence the multiplication by 1000.
	 */
	private void caculateParkingTime() {
		int parkCount = 0;
		long lastEventTime = 0;
		boolean inPark = false;
		long parkStartTime = 0;
		for(int i = 0;i < processedVoltageInfos.size();i++){
			VoltageInfo info = processedVoltageInfos.get(i);
			if(info.type == 1){
				// a gap of two hours or more starts a new parking run
				if(parkCount != 0 && (info.time - lastEventTime) * 1000L >= 7200000L){
					parkCount = 0;
				}
				if(parkCount == 0){
					parkStartTime = info.time;
				}
				parkCount++;
				lastEventTime = info.time;
				// A run that reaches the end of the list is closed at its last parking record, but
				// only with at least two records; a single trailing parking record keeps
				// parkDuration 0.
				if(parkCount >= 2 && i == processedVoltageInfos.size() - 1){
					for(int forWardIndex = i - parkCount + 1;forWardIndex < processedVoltageInfos.size();forWardIndex ++){
						VoltageInfo curInfo = processedVoltageInfos.get(forWardIndex);
						curInfo.parkDuration = (info.time - parkStartTime) * 1000L;
					}
				}
				inPark = true;
			}else {
				// A closing record that comes two hours or more after the last parking record ends
				// the run without giving it a duration.
				if(parkCount != 0 && (info.time - lastEventTime) * 1000L >= 7200000L){
					parkCount = 0;
				}
				// Low-limit crossing points (types 8 and 9) inside a parking run join the run
				// instead of ending it, and count toward parkCount.
				if(parkCount >= 1 && inPark){
					if(info.type == 9 || info.type == 8){
						parkCount++;
						continue;
					}
					// The run's records plus the closing record all get the duration up to the
					// closing record. Example: parking at t=0, 600 and 1200, then a type 0 record
					// at t=1800, gives parkCount 3, so indices 0 to 3 each get (1800-0)*1000 =
					// 1,800,000 ms.
					for(int forWardIndex = i - parkCount;forWardIndex <= i;forWardIndex ++){
						VoltageInfo curInfo = processedVoltageInfos.get(forWardIndex);
						curInfo.parkDuration = (processedVoltageInfos.get(i).time - parkStartTime) * 1000L;
					}
				}
				parkCount = 0;
				inPark = false;
				parkStartTime = 0;
			}
		}

	}


	/**
	 * Builds one chart Entry per record, with the list index as x, the voltage as y and the record
	 * as the entry's data, so a selected point leads back to its record.
	 */
	private void setChartData() {
		VoltageInfo lastInfo = null;
		for (int i = 0;i < processedVoltageInfos.size();i++){
			if(i >= 1){
				lastInfo = processedVoltageInfos.get(i - 1);
			}
			VoltageInfo info = processedVoltageInfos.get(i);
			VLog.i(TAG,"x value" + info.time * 1f);
			// The newest record is drawn with the location icon in the neutral line color whatever
			// its type, unless a point has already been selected.
			if(i == processedVoltageInfos.size() - 1 && !hasDrag){
				VLog.v(TAG,"set last data");
				values.add(new Entry(i, info.curVoltage,getResources().getDrawable(R.drawable.ic_chart_loc), info));
				colorList.add(lineColor);
				continue;
			}
			switch (info.type){
				case 1:
					values.add(new Entry(i, info.curVoltage,  info));
					// Parking at or below the low limit is drawn in the warning red rather than
					// the parking blue.
					if(info.curVoltage <=info.lowVoltageLimit ){
						colorList.add(highVoltageColor);

					}else {
						colorList.add(parkingLineColor);
					}
					break;
				case 2:
				case 3:
					values.add(new Entry(i, info.curVoltage,  info));
					colorList.add(highVoltageColor);
					break;
				case 0:
				case 5:
				case 6:
					values.add(new Entry(i, info.curVoltage,  info));
					colorList.add(lineColor);
					break;
				// Voltage events carry a low-voltage marker icon on their point.
				case 7:
					values.add(new Entry(i, info.curVoltage,getResources().getDrawable(R.drawable.ic_lowvoltage_mark), info));
					colorList.add(lineColor);
					break;
				case 9:
					values.add(new Entry(i, info.curVoltage, info));
					colorList.add(highVoltageColor);
					break;
				// A rising low-limit crossing keeps the parking color when it follows a parking
				// record.
				case 8:
					values.add(new Entry(i, info.curVoltage, info));
					if(lastInfo.type == 1){
						colorList.add(parkingLineColor);
					}else{
						colorList.add(lineColor);
					}
					break;
				// Types with no case add neither an entry nor a color, leaving a gap at that x
				// index while colorList stays aligned with values.
				default:
					break;
			}
		}

		for(int i = 0;i < 10;i++){
			values2.add(new Entry(System.currentTimeMillis() + (i + 10) * 60 * 60 * 1000 * 24, 12.8f));
		}

		if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
			 normalSet = (LineDataSet)chart.getData().getDataSetByIndex(0);
			normalSet.setValues(values);
			normalSet.notifyDataSetChanged();
			 LineDataSet set2 = (LineDataSet)chart.getData().getDataSetByIndex(1);
			set2.setValues(values);
			set2.notifyDataSetChanged();
			chart.getData().notifyDataChanged();

			chart.notifyDataSetChanged();

		} else {
		 // On first load only normalSet goes into the chart data; it uses the per-entry colors and
		 // a fill from the line down to the left axis minimum, which is 0 V.
		 normalSet = new LineDataSet(values, "data");
			 LineDataSet set2 = new LineDataSet(values2, "data2");
			LineDataSet set3 = new LineDataSet(values3, "data3");
			set2.setLineWidth(DisplayUtils.dip2px(context, 1.0f));
			set2.setColors(colorList);
			set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
			set2.setDrawIcons(true);
			set2.setDrawValues(false);
			set2.setDrawCircles(false);
			set2.setDrawFilled(true);

			set3.setLineWidth(DisplayUtils.dip2px(context, 1.0f));
			set3.setColor(parkingLineColor);
			set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
			set3.setDrawValues(false);
			set3.setDrawCircles(false);

			normalSet.setDrawValues(false);
			normalSet.setColors(colorList);
		 normalSet.setDrawCircles(false);
		 normalSet.setCircleColor(Color.BLACK);
			normalSet.setLineWidth(2f);
			normalSet.setCircleRadius(3f);
			normalSet.setDrawCircleHole(false);
		 normalSet.setFormLineWidth(1f);
		 normalSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
		 normalSet.setFormSize(15.f);
		 normalSet.setValueTextSize(9f);
		 normalSet.setDrawFilled(true);
		 normalSet.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().getAxisMinimum();
			}
		});
		 normalSet.setMode(LineDataSet.Mode.LINEAR);
			normalSet.setHighLightColor(hightLightLineColor);
			normalSet.setHighlightLineWidth(1f);
			normalSet.setDrawHorizontalHighlightIndicator(false);
		normalSet.setDrawIcons(true);
		normalSet.setIpsView(true);
		// Gradient drawable fill on API 18 and later, plain white fill below that.
		if (Utils.getSDKInt() >= 18) {
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_voltage_line_chart);
			normalSet.setFillDrawable(drawable);
			set2.setFillDrawable(drawable);
		}
		else {
			normalSet.setFillColor(Color.WHITE);
			set2.setFillColor(Color.WHITE);
		}
			List<ILineDataSet> dataSets = new ArrayList<>();
		 dataSets.add(normalSet);

		 LineData data = new LineData(dataSets);

		 chart.setData(data);

		}
	}


	/**
	 * Builds a map from each chart x index to that record's low limit and passes it to the given
	 * limit line.
	 */
	private void setLimitsPoint(LimitLine line) {
		HashMap<Float,Float> hashMap = new HashMap<>();
		for(int i= 0;i < processedVoltageInfos.size();i++){
			VoltageInfo info = processedVoltageInfos.get(i);
			hashMap.put((float) i,info.lowVoltageLimit);
		}

		line.setLimits(hashMap);


	}

	/**
	 * The data file sits under StorageMgr.IPS_DATA_FILE and is named from the device's bssid after
	 * FileUtils.forceTrimFileName, or a fixed name when no device is given.
	 */
	private void initData() {
		String path = StorageMgr.IPS_DATA_FILE;
		if(device == null){
			path += "IPSRecord.txt";
		}else {
			path += FileUtils.forceTrimFileName(device.bssid) + ".txt";
		}

		File file =new File(path);

		// Without a file the pipeline still runs at once, on the calling thread, with empty lists.
		if(!file.exists()){
			VLog.v(TAG,"ips file is not exist");
			voltageLayout.setVisibility(GONE);
			handleTask();
			return;
		}

		// The file is read in doBackground, and handleTask, which touches the views, runs in
		// doPost.
		new VTask<File, Integer>(file) {
			@Override
			protected Integer doBackground(File file) {
				readDataFromLocalFile(file);
				return 0;

			}
			@Override
			protected void doPost(Integer result) {
				  handleTask();
			}
		};

	}
	/**
	 * Reads the file line by line; each accepted line becomes one record in voltageInfos. An
	 * IOException is logged and stops reading, keeping the records read so far.
	 */
	private void readDataFromLocalFile(File file) {
		BufferedReader bufferedReader = null;
		try {
			InputStreamReader sb = new InputStreamReader(new FileInputStream(file));
			String line;
			bufferedReader= new BufferedReader(sb);
			while ((line = bufferedReader.readLine()) != null) {
				VLog.v(TAG,"line data" +line);
				String[] lineStrings = line.split(",");
				if(lineStrings.length != 4){
					continue;
				}
				// line format: event type, time, low voltage limit, current voltage

				if(startDataTime == 0){
					startDataTime = Long.valueOf(lineStrings[1]);
				}

				String type = lineStrings[0];
				long time = Long.valueOf(lineStrings[1]);
				float lowVolLimit = Float.parseFloat(lineStrings[2]);
				float voltage = Float.parseFloat(lineStrings[3]);
				VLog.v(TAG,"type:" +type +"time:" +time+"lowVolLimit:" +lowVolLimit + "voltage:" +voltage);
				VoltageInfo itemInfo;
				// The stored type depends on the voltage as well as the tag: at or above 14.8 a
				// non-parking line becomes type 3; at or below its own limit it stays 7 or 1 or
				// else becomes type 2; in between the tag's type is used. Example:
				// "$IPSPOWERON,500,12.0,11.9" becomes type 2, while "$IPSPOWERON,500,12.0,13.2"
				// becomes type 5.
				if(voltage >= 14.8f) {
					if(getEventType(type) == 1){
						itemInfo = new VoltageInfo(1,time,lowVolLimit,voltage);

					}else {
						itemInfo = new VoltageInfo(3,time,lowVolLimit,voltage);

					}
				}else if(voltage <= lowVolLimit){
					if(getEventType(type) == 7){
						itemInfo = new VoltageInfo(7,time,lowVolLimit,voltage);
					}else if(getEventType(type) == 1) {
						itemInfo = new VoltageInfo(1,time,lowVolLimit,voltage);
					}else {
						itemInfo = new VoltageInfo(2 ,time,lowVolLimit,voltage);
					}
				} else {
					itemInfo = new VoltageInfo(getEventType(type),time,lowVolLimit,voltage);
				}
				// Lines failing isValidateData are dropped without a log entry.
				if(isValidateData(itemInfo)){
					voltageInfos.add(itemInfo);

				}
			}
		} catch (IOException e) {
			VLog.v(TAG,e.getMessage());
		}finally {
			IoUtils.closeSilently(bufferedReader);
		}

	}

	/**
	 * Maps the tag in a line's first field to a record type; any other tag gives type 0.
	 */
	private int getEventType(String type){
		switch (type){
			case "$IPSEVENT":
				return 7;
			case "$IPSPOWERON":
				return 5;
			case "$IPSPARK":
				return 1;
			case "$IPSPOWEROFF":
				return 6;
			default:
				return 0;
		}
	}

	/**
	 * Inflates the layout at once; the other child views are looked up later in initView.
	 */
	public IpsDataView(Context context) {
		super(context);
		this.context = context;
		addView();
	}

	private void addView() {
		rootView = View.inflate(context, R.layout.layout_ipsdata_view, null);
		voltageLayout = rootView.findViewById(R.id.rl_voltage);
		this.addView(rootView);
	}

	/**
	 * Colors are read here, so setChartData and updateVolData must not run before this method.
	 */
	private void initView(){

		lineColor = getResources().getColor(R.color.color_9197AE);
		hightLightLineColor = getResources().getColor(R.color.color_7C93B0);
		lowVoltageLineColor = getResources().getColor(R.color.color_8E1414);
		parkingLineColor = getResources().getColor(R.color.color_4A86FF);
		highVoltageLineColor = getResources().getColor(R.color.color_9197AE);
		highVoltageColor = getResources().getColor(R.color.color_D11E1E);
		normalVoltageColor = getResources().getColor(R.color.color_686C7D);


		carStausTv = (TextView) rootView.findViewById(R.id.tv_car_status);
		timeTv = (TextView) rootView.findViewById(R.id.tv_time);
		volTv = (TextView) rootView.findViewById(R.id.tv_voltage);
		tipstv = (TextView) rootView.findViewById(R.id.tv_tips);
		 chart = (LineChart) rootView.findViewById(R.id.line_chart);
		chart.setBackgroundColor(Color.WHITE);
		chart.getDescription().setEnabled(true);
		Description description = new Description();
		description.setText(getString(R.string.title_date));
		description.setTextColor(getResources().getColor(R.color.color_98999A));
		description.setTextSize(10);
		chart.setDescription(description);

		chart.setTouchEnabled(true);
		chart.setOnChartValueSelectedListener(this);
		chart.setDrawGridBackground(false);

		chart.setNoDataText(getString(R.string.string_empty_data));

		ChartMarkView markerView = new ChartMarkView(context,R.layout.layout_chart_mark);
		markerView.setChartView(chart);
		chart.setMarker(markerView);

		chart.setDragEnabled(true);
		chart.setScaleEnabled(false);
		chart.setPinchZoom(true);

		Legend l = chart.getLegend();
		l.setEnabled(false);

		// powerGuardValue 0, 1 and 2 give limits of 12.4, 12.0 and 11.8 V; any other value, or no
		// device, keeps the current limit.
		if(device != null && device.params.powerGuardValue == 0){
			lowLimitValue = 12.4f;
		}else if(device != null && device.params.powerGuardValue == 1){
			lowLimitValue = 12.0f;
		}else if(device != null && device.params.powerGuardValue == 2){
			lowLimitValue = 11.8f;
		}

		 lowVoltageLine = new LimitLine(lowLimitValue);
		 lowVoltageLine.setLineColor(lowVoltageLineColor);
		 lowVoltageLine.enableDashedLine(10f, 10f, 0f);
		 lowVoltageLine.setLineWidth(0.5f);
		 lowVoltageLine.setTextSize(10f);
		 lowVoltageLine.setTextColor(lowVoltageLineColor);

		LimitLine highVoltageLine = new LimitLine(14.8f);
		highVoltageLine.setLineColor(highVoltageLineColor);
		highVoltageLine.setLineWidth(0.5f);
		highVoltageLine.setTextSize(10f);
		highVoltageLine.setTextColor(highVoltageLineColor);

		XAxis xAxis = chart.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(getResources().getColor(R.color.color_98999A));

		// x runs over record indexes, so granularity 1 keeps labels on whole indexes, and the
		// formatter turns an index back into its record's date; an index outside the list formats
		// time 0.
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(processedVoltageInfos.size());
		xAxis.setDrawLimitLinesBehindData(true);
		xAxis.setValueFormatter(new ValueFormatter() {

			String placeholder = "";
			@Override
			public String getFormattedValue(float value) {

				long xTime = 0;
				int index = (int) value;
				if (index >=0 && index < processedVoltageInfos.size()){
					xTime = processedVoltageInfos.get((int) value).time * 1000;
				}
				return TimeUtils.formatMMAndddData(xTime);

			}
		});

		YAxis axisRight = chart.getAxisRight();

		axisRight.setEnabled(false);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setDrawGridLines(false);
		// Y runs from 0 to 21 V in steps of 1, with one label slot per volt.
		leftAxis.setAxisMaximum(MAX_Y);
		leftAxis.setAxisMinimum(MIN_Y);

		leftAxis.setGranularity(1f);
		leftAxis.setLabelCount((int) MAX_Y);
		leftAxis.setDrawLimitLinesBehindData(true);
		leftAxis.setTextColor(getResources().getColor(R.color.color_98999A));
		leftAxis.addLimitLine(lowVoltageLine);
		leftAxis.addLimitLine(highVoltageLine);

		leftAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				VLog.v(TAG,"Y;setValueFormatter" + value);
				// Only five slots get text: 0, 9 labelled "10.8", 12 showing the current low
				// limit, 15 labelled "14.8", and 21 showing the voltage title; the rest stay
				// blank.
				if(value == 0){
					return "0";
				}else if(value == 9){
					return "10.8";
				}else if(value == 12){
					return lowLimitValue +"";
				}else if(value == 15){
					return "14.8";
				}else if(MAX_Y == value){
					return getString(R.string.title_voltage);
				}

				return "";
			}
		});

		chart.animateXY(800,800);
	}

	/**
	 * Turns the line set's pop flag off while a finger is down and back on at release; returning
	 * false lets the chart still handle the touch for dragging and selection.
	 */
	private void initListener() {
		chart.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						setPopVisible(false);
						VLog.v("IpsDataView","ACTION_DOWN");
						break;
					case MotionEvent.ACTION_UP:
						setPopVisible(true);
						VLog.v("IpsDataView","ACTION_UP");
						break;
				}

				return false;
			}
		});
	}

	/**
	 * Accepts a record only with a positive time, a non-negative voltage and a low limit of at
	 * least 11.8.
	 */
	public boolean isValidateData(VoltageInfo voltage) {
		long current_time = System.currentTimeMillis();
		return voltage.time > 0 && voltage.curVoltage >= 0 && voltage.lowVoltageLimit >= 11.8f;
	}


	/**
	 * Shows the newest record, with the one before it as context, then may replace the tip with an
	 * over-voltage warning.
	 */
	private void showCurrentData(){

		int size = processedVoltageInfos.size();
		if(size == 0){
			return;
		}

		VoltageInfo current = processedVoltageInfos.get(size - 1);
		VoltageInfo last = null;
		int penultimateIndex = size -2;
		if(penultimateIndex >= 0){
			last = processedVoltageInfos.get(penultimateIndex);
		}

		long currentTime = current.time;
		updateVolData(current,last);
		// find a time on the second most recent day with data
		long lastSecondDayTime = 0;
		int time = 0;
		// Walks back from the newest record; lastSecondDayTime starts at 0, so the newest record
		// opens the first day and the first record on another day the second. Example: records on
		// two days end the loop with time 2 and a time on the earlier day; with one day only, time
		// stays 1 and the value falls back to 0.
		for(int i = processedVoltageInfos.size() - 1; i >= 0;i--){
			VoltageInfo info = processedVoltageInfos.get(i);
			if(!TimeUtils.isSameDay(lastSecondDayTime * 1000,info.time * 1000)){
				lastSecondDayTime = info.time;
				time++;
			}
			if(time == 2){
				VLog.v(TAG,"lastSecondDayTime" + lastSecondDayTime);
				break;
			}
		}
		if(time < 2){
			lastSecondDayTime = 0;
		}

		// Converts to the start of that day in GMT+8, in milliseconds, so the count below covers
		// the whole of both days.
		lastSecondDayTime = TimeUtils.getDailyStartTime(lastSecondDayTime * 1000, "GMT+8:00");

		VLog.v(TAG,"lastSecondDayTime" + lastSecondDayTime);


		int overVoltCount = 0;
		for(int i = processedVoltageInfos.size() - 1; i >= 0;i--){
				VoltageInfo info = processedVoltageInfos.get(i);
			// Counts voltage events (type 7) from that day start onward; two or more replace the
			// tip set by updateVolData.
			if(info.type == 7 && info.time * 1000 >= lastSecondDayTime){
				overVoltCount++;
			}
		}
		if(overVoltCount >= 2){
			tipstv.setText(getString(R.string.title_hight_voltage_occur));
		}
	}
	
	private String getString(int id){
		return context.getString(id);
	}
	/**
	 * Fills the time, voltage and status texts for a record; last is the record before it and is
	 * read only for voltage events at or below the limit.
	 */
	private void updateVolData(VoltageInfo current,VoltageInfo last){
		String str = getString(R.string.normal_driver);

		timeTv.setText(TimeUtils.formatDateDesc(current.time * 1000L));
		volTv.setText(current.curVoltage + "");
		String parkString = getString(R.string.parking_monitor);
		// Types 2, 3 and 7 keep the normal-driving text and only turn the voltage red; types 8 and
		// 9 fall through to default.
		switch (current.type){
			case 0:
				str = getString(R.string.normal_driver);
				volTv.setTextColor(normalVoltageColor);
				break;
			case 1:
				if(current.parkDuration != 0L){
					str = parkString + String.format(getString(R.string.title_parking_time), TimeUtils.generateParkingTime(current.parkDuration));
				}else {
					str = parkString;

				}
				volTv.setTextColor(parkingLineColor);

				break;
			case 2:
			case 3:
				volTv.setTextColor(highVoltageColor);
				break;
			case 5:
				str = getString(R.string.title_poweron);
				volTv.setTextColor(normalVoltageColor);
				break;
			case 6:
				str = getString(R.string.title_poweroff);
				volTv.setTextColor(normalVoltageColor);
				break;
			case 7:
				volTv.setTextColor(highVoltageColor);
				break;
			default:
				break;
		}

		// Only the duration after the parking label is colored, starting at parkString's length.
		if(current.parkDuration != 0L && current.type == 1){
			SpannableString msp = new SpannableString(str);
			msp.setSpan(new ForegroundColorSpan(parkingLineColor), parkString.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			carStausTv.setText(msp);
		}else {
			carStausTv.setText(str);
		}

		// The low branch can rewrite the status too: a voltage event shows the parking time of the
		// record before it, and crossing points (types 8 and 9) always reach this branch because
		// their voltage equals their limit.
		if(current.curVoltage >= 14.8f){
			tipstv.setText(getString(R.string.title_hight_voltage_tips));
		}else if(current.curVoltage <= current.lowVoltageLimit){
			if(current.type == 7){
				tipstv.setText(getString(R.string.low_voltage));
			}else {
				tipstv.setText(getString(R.string.title_low_voltage_tips));
			}

			if(current.type == 7 && last != null){

				if(last.parkDuration != 0L){
					String way = parkString + String.format(getString(R.string.title_parking_time), TimeUtils.generateParkingTime(last.parkDuration));
					SpannableString msp = new SpannableString(way);
					msp.setSpan(new ForegroundColorSpan(parkingLineColor), parkString.length(), way.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					carStausTv.setText(msp);
				}else {
					carStausTv.setText(getString(R.string.normal_driver));
				}

			}
			if(current.type == 8 || current.type == 9){
				if(current.parkDuration != 0L){
					String way = parkString + String.format(getString(R.string.title_parking_time), TimeUtils.generateParkingTime(current.parkDuration));
					SpannableString msp = new SpannableString(way);
					msp.setSpan(new ForegroundColorSpan(parkingLineColor), parkString.length(), way.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					carStausTv.setText(msp);

				}else {
					carStausTv.setText(getString(R.string.normal_driver));
				}
			}

		}else {
			// Voltages between the limit and 14.8 clear the tip.
			tipstv.setText("");
		}
	}

	/**
	 * The entry's data is the VoltageInfo attached in setChartData; its position in the processed
	 * list gives the preceding record, and the first record, or one not found, gets null.
	 */
	@Override
	public void onValueSelected(Entry e, Highlight h) {
		VoltageInfo voltageInfo = (VoltageInfo) e.getData();
		VLog.v(TAG,"onValueSelected" + voltageInfo.type);
		int currentIndex = processedVoltageInfos.indexOf(voltageInfo);
		VoltageInfo lastInfo = null;
		if(currentIndex >= 1){
			lastInfo = processedVoltageInfos.get(currentIndex - 1);
		}
		updateVolData(voltageInfo,lastInfo);
		// The first selection hides the newest point's icon and sets hasDrag, so a later
		// setChartData also leaves the icon off.
		if(!hasDrag){
			hasDrag = true;
			normalSet.setLastIconVisible(false);
			chart.invalidate();
		}
	}

	@Override
	public void onNothingSelected() {
		return;
	}

	/**
	 * Same mapping as initView: 0, 1 and 2 give 12.4, 12.0 and 11.8 V, anything else keeps the
	 * current limit. The limit line and chart exist only after initView, hence the null checks;
	 * the y label at 12 reads lowLimitValue, so it follows on the redraw.
	 */
	public void resetView(int type) {
		if(type == 0){
			lowLimitValue = 12.4f;
		}else if(type == 1){
			lowLimitValue = 12.0f;
		}else if(type == 2){
			lowLimitValue = 11.8f;
		}
		if(lowVoltageLine != null){
			lowVoltageLine.setmLimit(lowLimitValue);

		}
		if(chart != null){
			chart.invalidate();
			chart.animateXY(800, 800);
		}

	}

	/**
	 * Needs normalSet; it is called only from the touch listener, which is installed after
	 * setChartData has created it.
	 */
	private void setPopVisible(boolean visible) {
		normalSet.setPopVisible(visible);
		chart.invalidate();
	}
}
