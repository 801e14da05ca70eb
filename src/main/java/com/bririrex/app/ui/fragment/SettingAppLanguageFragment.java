/*
 * Builds the language page as a single-choice list of the locales LanguageMgr supports, sorted by
 * LocaleInfo's own ordering and labelled by its toString. The row whose language_country pair
 * equals the app's current language string is ticked. A click asks LanguageMgr to switch and
 * recreates the activity when that call returns true.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The app language page of the app settings: the supported languages, each named in itself, the
 * current one ticked. Picking one applies it (LanguageMgr.setCurLocal) and closes the page.
 */
public class SettingAppLanguageFragment extends AbsFragment implements AdapterView.OnItemClickListener {

    /**
     * Kept so onItemClick can map a position back to its locale; it is the same sorted list the
     * adapter shows.
     */
    private ArrayList<LanguageMgr.LocaleInfo> locales;

    @Override
    public String getTitle() {
        return getStrings(R.string.setting_lable_language);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        locales = LanguageMgr.getSupportLanInfo(null);
        Collections.sort(locales);
        ArrayAdapter<LanguageMgr.LocaleInfo> adapter = new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_single_choice, locales);
        listView.setAdapter(adapter);
        String cur = LanguageMgr.getAppLanStr();
        for (int i = 0; i < locales.size(); i++) {
            Locale l = locales.get(i).getLocale();
            // Builds e.g. "en_US" from language "en" and country "US"; a locale without a country
            // gives "en_". In single-choice mode, if several rows matched, only the last would
            // stay ticked.
            if ((l.getLanguage() + "_" + l.getCountry()).equals(cur)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity is recreated only when setCurLocal returns true, so every view reloads in
        // the new language; otherwise the page stays as it is.
        if (LanguageMgr.setCurLocal(activity, locales.get(position).getLocale())) {
            activity.recreate();
        }
    }
}
