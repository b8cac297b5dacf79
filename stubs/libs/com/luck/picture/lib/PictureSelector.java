// Stand-in for the PictureSelector library (2.x shape): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Result extra: the picked files' absolute paths (a String ArrayList). */
    static final String EXTRA_RESULT_PATHS = "com.luck.picture.lib.result_paths";
    static final String EXTRA_SELECTION_MODE = "com.luck.picture.lib.selection_mode";
    static final String EXTRA_MAX_SELECT_NUM = "com.luck.picture.lib.max_select_num";

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The pictures chosen in PictureSelectorActivity; empty when the intent carries none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_PATHS);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
