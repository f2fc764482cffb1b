/*
 * Stand-in for the support library's fragment, as the app calls it under its shrunk name: an
 * android.app.Fragment whose view comes from a(LayoutInflater, ViewGroup, Bundle).
 */
package a.a.a.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k extends Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public final Activity a() {
        return getActivity();
    }

    public final Resources b() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** Teardown. */
    public void h() {
        super.onDestroy();
    }

    @Override
    public void onDestroy() {
        h();
    }
}
