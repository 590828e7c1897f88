/*
 * A settings screen that lists each feature key from FeatureAbHelper's key map, shows its locally
 * stored branch letter and lets the user choose A, B or C. Tapping an option saves the letter
 * under the row's storage key, marks "feature_ab_data_from_request" false and rebinds the list.
 * The "all A" and "all B" buttons do the same for every row, then schedule a relaunch one second
 * later and kill the process. ViewHolder.bind reads the stored letter on each bind, so a rebind
 * shows the new choice.
 */
package com.zalleren.android.featureAB;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 灰度
 */

public class FeatureABChooseActivity extends SwipeBackBaseActivity {

    private TextView mTvTitle;
    private RecyclerView mRvSetting;
    /**
     * Filled once by configDatas and shared by reference with the adapter. Both changeAll and the
     * adapter go through this list.
     */
    private final ArrayList<FeatureABSettingData> mFeatureABSettingDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featureab_choose_activity);
        initViews();
        // initViews must run first, because initData sets the layout manager and adapter on
        // mRvSetting.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, after initViews has found the view.
        if (mTvTitle != null) {
            mTvTitle.setText("AB_Settings");
        }
    }

    private void configDatas() {
        Map<String, String> map = FeatureAbHelper.Companion.getFeatureKeyMap();
        for (Map.Entry<String, String> next : map.entrySet()) {
            // The map key serves as both the storage key and the shown key, and the map value
            // becomes the description. Each row gets the default options A and B.
            FeatureABSettingData featureABSettingData = new FeatureABSettingData(next.getKey(), next.getKey(), next.getValue());
            mFeatureABSettingDatas.add(featureABSettingData);
        }
    }

    private void initData() {
        configDatas();
        FeatureAdapter adapter = new FeatureAdapter(this, mFeatureABSettingDatas);
        mRvSetting.setLayoutManager(new LinearLayoutManager(this));
        mRvSetting.setAdapter(adapter);
    }

    private void initViews() {
        // These ids come from several R classes, so each lookup depends on the matching id
        // existing in the inflated layout.
        mTvTitle = findViewById(com.facebook.R.id.title);
        mRvSetting = findViewById(R.id.rv_featureab_choose);
        findViewById(com.miniinthebox.android.R.id.rightbutton).setVisibility(View.GONE);
        findViewById(com.miniinthebox.android.R.id.leftbutton).setOnClickListener(mOnClickListener);
    }

    /**
     * Only the left button is given this listener, and only that id finishes the screen.
     */
    private final View.OnClickListener mOnClickListener = this::onBackClick;
    private void onBackClick(View view) {

        int i = view.getId();
        if (i == com.miniinthebox.android.R.id.leftbutton) {
            finish();
        }
    }

    private void initListener() {
        findViewById(R.id.tvAllA).setOnClickListener(this::onAllAClick);
        findViewById(R.id.tvAllB).setOnClickListener(this::onAllBClick);
    }

    private void onAllAClick(View view) {
        changeAll("A");
    }

    private void onAllBClick(View view) {
        changeAll("B");
    }

    private void changeAll(String value) {
        for (FeatureABSettingData data : mFeatureABSettingDatas) {
            // Every listed key gets the same letter, for example "B" for all rows when tvAllB is
            // tapped.
            FileUtil.saveString(FeatureABSettingData.getLocalSPKey(data), value);
        }
        // Set false here just as in a single-row change. The data source flag stays in step
        // whichever path is used.
        FileUtil.saveBoolean("feature_ab_data_from_request", false);
        resetApp();
    }

    /**
     * 重启应用
     */
    private void resetApp() {
        // The launch intent of this app's own package, used below to start it again.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        int flag;
        // Above API 28 the PendingIntent gets FLAG_MUTABLE. Otherwise it gets FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flag);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm fires one second from now. The process is then killed, so the app starts again
        // and reads the newly stored letters.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * An immutable description of one row. It is read only through the static getters that take
     * the instance.
     */
    public static final class FeatureABSettingData {
        private final String featureABKey;
        private final String featureDescribe;
        private final String[] featureAbValues;

        private final String localSPKey;

        /**
         * bind reads values[0] and values[1], so at least two values must be passed.
         */
        public FeatureABSettingData(String localSPKey, String featureABKey, String featureDescribe, String... values) {
            this.localSPKey = localSPKey;
            this.featureABKey = featureABKey;
            this.featureAbValues = values;
            this.featureDescribe = featureDescribe;
        }

        //default setting
        public FeatureABSettingData(String localSPKey, String featureABKey, String featureDescribe) {
            // Labels the two first options "A" and "B".
            this(localSPKey, featureABKey, featureDescribe, "A", "B");
        }

        public static String getLocalSPKey(FeatureABSettingData featureABSettingData) {
            return featureABSettingData.localSPKey;
        }

        public static String getFeatureABKey(FeatureABSettingData featureABSettingData) {
            return featureABSettingData.featureABKey;
        }

        public static String getFeatureDescribe(FeatureABSettingData featureABSettingData) {
            return featureABSettingData.featureDescribe;
        }

        public static String[] getFeatureAbValues(FeatureABSettingData data) {
            return data.featureAbValues;
        }
    }


    public static final class FeatureAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final Context mContext;
        private final ArrayList<FeatureABSettingData> mDatas;

        public FeatureAdapter(Context context, ArrayList<FeatureABSettingData> list) {
            mContext = context;
            mDatas = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_featureab_choose, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public FeatureABSettingData getItemData(int position) {
            return mDatas.get(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The listener captures the position at bind time. notifyDataSetChanged after each
            // click rebinds every row, so the positions stay current.
            holder.bind(getItemData(position), view -> onItemValueClick(position, view));
        }

        private void onItemValueClick(int position, View view) {
            FeatureABSettingData settingData = getItemData(position);
            // The tag is the letter that bind set on the tapped option, "A", "B" or "C".
            final String value = (String) view.getTag();
            FileUtil.saveString(FeatureABSettingData.getLocalSPKey(settingData), value);
            FileUtil.saveBoolean("feature_ab_data_from_request", false);
            // Rebinding all rows makes bind reload the stored letters, so the highlight moves to
            // the new choice.
            notifyDataSetChanged();
        }
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvKeyName;
        private final TextView tvKeyDescribe;
        private final TextView tvValueA;
        private final TextView tvValueB;
        private final TextView tvValueC;
        private final Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            tvKeyName = itemView.findViewById(R.id.tv_item_feature_choose_key);
            tvKeyDescribe = itemView.findViewById(R.id.tv_item_feature_choose_describe);
            tvValueA = itemView.findViewById(R.id.tv_item_feature_choose_A);
            tvValueB = itemView.findViewById(R.id.tv_item_feature_choose_B);
            tvValueC = itemView.findViewById(R.id.tv_item_feature_choose_C);
        }

        /**
         * Sets the texts, highlights the option matching the stored letter, then tags each option
         * and gives it the click listener.
         */
        public void bind(FeatureABSettingData data, View.OnClickListener listener) {
            tvKeyName.setText(FeatureABSettingData.getFeatureABKey(data));
            tvKeyDescribe.setText(FeatureABSettingData.getFeatureDescribe(data));
            tvValueA.setText(FeatureABSettingData.getFeatureAbValues(data)[0]);
            tvValueB.setText(FeatureABSettingData.getFeatureAbValues(data)[1]);
            // The stored letter picks which option gets the selected color and background. The
            // other two are shown as unselected.
            final String current = FileUtil.loadString(FeatureABSettingData.getLocalSPKey(data));
            switch (current) {
                case "A":
                    tvValueA.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    tvValueA.setBackgroundResource(R.drawable.gender_selected);
                    tvValueB.setTextColor(ContextCompat.getColor(mContext, R.color.social));
                    tvValueB.setBackgroundResource(R.drawable.gender_unselect);
                    tvValueC.setTextColor(ContextCompat.getColor(mContext, R.color.social));
                    tvValueC.setBackgroundResource(R.drawable.gender_unselect);
                    break;
                case "B":
                    tvValueA.setTextColor(ContextCompat.getColor(mContext, R.color.social));
                    tvValueA.setBackgroundResource(R.drawable.gender_unselect);
                    tvValueB.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    tvValueB.setBackgroundResource(R.drawable.gender_selected);
                    tvValueC.setTextColor(ContextCompat.getColor(mContext, R.color.social));
                    tvValueC.setBackgroundResource(R.drawable.gender_unselect);
                    break;
                // Any value other than "A" or "B" highlights option C.
                case "C":
                default:
                    tvValueA.setTextColor(ContextCompat.getColor(mContext, R.color.social));
                    tvValueA.setBackgroundResource(R.drawable.gender_unselect);
                    tvValueB.setTextColor(ContextCompat.getColor(mContext, R.color.social));
                    tvValueB.setBackgroundResource(R.drawable.gender_unselect);
                    tvValueC.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    tvValueC.setBackgroundResource(R.drawable.gender_selected);
                    break;
            }
            // onItemValueClick reads these tags to know which letter to save.
            tvValueA.setTag("A");
            tvValueB.setTag("B");
            tvValueC.setTag("C");
            tvValueA.setOnClickListener(listener);
            tvValueB.setOnClickListener(listener);
            tvValueC.setOnClickListener(listener);
        }
    }



}
