package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.pritavio.nhshop.R;
import com.yuyh.library.imgsel.ISNav;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the imgsel library's picture list screen (not served by any registry). It lists the picture files in
 * {@link #pictureDir} (the app's external Pictures folder; plain files, no MediaStore), newest first (then by name); tapping one
 * ticks or unticks it, up to the {@link ISNav#MAX_NUM} extra; confirming returns the ticked paths in the
 * {@link ISNav#RESULT} extra. Back returns no result.
 */
public class ISListActivity extends Activity {

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> ticked = new ArrayList<>();
    private int maxNum;
    private Button confirm;

    /** The folder the picker lists and the stand-in camera writes to. */
    public static File pictureDir(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imgsel_activity_list);
        maxNum = Math.max(1, getIntent().getIntExtra(ISNav.MAX_NUM, 1));
        File[] files = pictureDir(this).listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        GridView grid = findViewById(R.id.imgsel_grid);
        grid.setEmptyView(findViewById(R.id.imgsel_tv_empty));
        BaseAdapter adapter = new PictureAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String path = paths.get(position);
            if (ticked.contains(path)) {
                ticked.remove(path);
            } else if (ticked.size() < maxNum) {
                ticked.add(path);
            } else {
                Toast.makeText(this, getString(R.string.imgsel_max, maxNum), Toast.LENGTH_SHORT).show();
            }
            adapter.notifyDataSetChanged();
            showCount();
        });
        confirm = findViewById(R.id.imgsel_btn_confirm);
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ISNav.RESULT, new ArrayList<>(ticked)));
            finish();
        });
        showCount();
    }

    private void showCount() {
        confirm.setText(getString(R.string.imgsel_confirm, ticked.size(), maxNum));
        confirm.setEnabled(!ticked.isEmpty());
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.imgsel_item_picture, parent, false);
            String path = paths.get(position);
            ISNav.getInstance().displayImage(ISListActivity.this, path, (ImageView) view.findViewById(R.id.imgsel_iv_picture));
            ((CheckBox) view.findViewById(R.id.imgsel_cb_tick)).setChecked(ticked.contains(path));
            return view;
        }
    }
}
