/*
 * Builds and reads the editing view for one scene. onCreateView inflates the name, icon and row
 * container, loads the edited scene's name and icon, and fills the rows. setDevices supplies the
 * control list later, and getEntries reads the rows back for saving. The view references stay null
 * until onCreateView, so setEditable and fillRows keep their state or skip until then. Whichever
 * of onCreateView and setDevices runs second puts the scene's rows on screen.
 */
package com.qualetro.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.qualetro.home.R;
import com.qualetro.home.popuwindow.IconPickerPopup;
import com.qualetro.home.vo.SceneList;
import com.qualetro.home.vo.SencesEntiey;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom scene in SmartQingjingAdd: its name, its icon and its rows, each a device (its place in
 * the device names), on or off, and the delay before it. A scene being edited fills the rows once
 * the devices are known (setDevices).
 */
public class CustomFragment extends Fragment {
    /** The icon picked: its place in IconPickerPopup.icons. */
    public int iconUrl;

    /**
     * Null means a new scene: no name or rows are loaded, and the icon stays at place 0.
     */
    protected final SceneList sceneList;
    private final boolean named;
    /**
     * These are the items of every row's device spinner. A row saves its spinner position, so this
     * list must be in the same order as controls for fillRows' indices to line up.
     */
    private List<String> deviceNames;
    private List<SmartControl> controls;
    /**
     * Kept so a setEditable call made before the views exist can be applied in onCreateView.
     */
    private boolean editable = true;
    private EditText nameInput;
    private ImageView iconView;
    private LinearLayout rows;
    private View addRowButton;

    public CustomFragment(SceneList sceneList, List<String> deviceNames) {
        this(sceneList, deviceNames, true);
    }

    /** A scene with no name of its own (arming, disarming) hides the name input. */
    protected CustomFragment(SceneList sceneList, List<String> deviceNames, boolean named) {
        this.sceneList = sceneList;
        this.deviceNames = deviceNames;
        this.named = named;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene, container, false);
        nameInput = view.findViewById(R.id.scene_name);
        iconView = view.findViewById(R.id.scene_icon);
        rows = view.findViewById(R.id.scene_rows);
        addRowButton = view.findViewById(R.id.scene_add_row);
        nameInput.setVisibility(named ? View.VISIBLE : View.GONE);
        if (sceneList != null) {
            nameInput.setText(sceneList.getMaster().getSCENENAME());
            // ICONURL holds the icon's place as a decimal string; a negative value such as "-1"
            // becomes 0, so icons[0] is shown.
            iconUrl = Math.max(0, Integer.parseInt(sceneList.getMaster().getICONURL()));
        }
        iconView.setImageResource(IconPickerPopup.icons[iconUrl]);
        iconView.setOnClickListener(v -> new IconPickerPopup(getContext(), v, 3).show((index, iconId) -> {
            iconUrl = index;
            iconView.setImageResource(iconId);
        }));
        // A new row starts on the first device, switched on, with an empty delay.
        addRowButton.setOnClickListener(v -> addRow(0, true, ""));
        fillRows();
        // Applies any earlier setEditable call, such as the one in DisarmFragment's constructor.
        setEditable(editable);
        return view;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Before onCreateView the views are null, so only the flag is kept.
        if (rows == null) {
            return;
        }
        nameInput.setEnabled(editable);
        iconView.setEnabled(editable);
        addRowButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Each row's children are disabled one by one, because setEnabled on a ViewGroup does not
        // reach its spinners and inputs.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setEnabled(editable);
            }
        }
    }

    /** The devices the rows choose from; the scene being edited is shown in rows of them. */
    public void setDevices(List<String> deviceNames, List<SmartControl> controls) {
        this.deviceNames = deviceNames;
        this.controls = controls;
        fillRows();
    }

    private void fillRows() {
        // Called from both onCreateView and setDevices; it returns until both the views and the
        // control list exist, and does nothing for a new scene.
        if (rows == null || sceneList == null || controls == null) {
            return;
        }
        // Clearing first keeps a second call from doubling the rows.
        rows.removeAllViews();
        for (SmartControl device : sceneList.getDetail()) {
            for (int i = 0; i < controls.size(); i++) {
                // A detail gets one row for each control with the same UID, and no row if none
                // matches. The row's spinner position is the control's index, so a detail for the
                // control at index 2 shows deviceNames entry 2.
                if (controls.get(i).getUID().equals(device.getUID())) {
                    // DEVICESTATE "1" means on; any other value, null included, gives off.
                    addRow(i, "1".equals(device.getDEVICESTATE()), device.getDELAYTIME());
                }
            }
        }
        // New rows are inflated enabled, so the current flag is applied again.
        setEditable(editable);
    }

    private void addRow(int device, boolean on, String delay) {
        // Passing rows only gives the row its layout params; addView attaches it.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_scene_row, rows, false);
        Spinner deviceSpinner = row.findViewById(R.id.scene_row_device);
        deviceSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, deviceNames));
        deviceSpinner.setSelection(device);
        ((Spinner) row.findViewById(R.id.scene_row_state)).setSelection(on ? 0 : 1);
        ((EditText) row.findViewById(R.id.scene_row_delay)).setText(delay);
        rows.addView(row);
    }

    /** The rows as the screen saves them: the device's place, "开" or "关", and the delay. */
    public List<SencesEntiey> getEntries() {
        List<SencesEntiey> entries = new ArrayList<>();
        // Before onCreateView rows is null, and the list comes back empty.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            SencesEntiey entry = new SencesEntiey();
            // Saves the device's place in deviceNames, not its UID.
            entry.setEquipmentStr1(((Spinner) row.findViewById(R.id.scene_row_device)).getSelectedItemPosition());
            entry.setValue1((String) ((Spinner) row.findViewById(R.id.scene_row_state)).getSelectedItem());
            entry.setDate(((EditText) row.findViewById(R.id.scene_row_delay)).getText().toString());
            entries.add(entry);
        }
        return entries;
    }

    public EditText getNameInput() {
        return nameInput;
    }
}
