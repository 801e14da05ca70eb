/*
 * filter rebuilds the list from the phone_codes array on every change to the search box, keeping a
 * parallel list of the split entries. A tap looks up its entry by position and returns the code as
 * the result.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fennera.youmera.R;
import com.fennera.youmera.databinding.ActivityChoosePhoneCodeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the country calling code for a phone number (log-in, sign-up). The list comes from the
 * phone_codes array ("Country|code"), the search box filters it, and the picked code goes back
 * as "key_phone_code" without the plus sign.
 */
public class ChoosePhoneCodeActivity extends AbsActionbarActivity implements AdapterView.OnItemClickListener {

    private ActivityChoosePhoneCodeBinding binding;
    /**
     * Holds the split [country, code] pair of each visible row in adapter order, so onItemClick
     * can map a position to its code.
     */
    private final List<String[]> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChoosePhoneCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        binding.lvPhoneCode.setAdapter(adapter);
        binding.lvPhoneCode.setOnItemClickListener(this);
        binding.etSearchCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a search of only spaces counts as empty and shows every entry.
                filter(s.toString().trim());
            }
        });
        binding.btnClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSearchCode.setText("");
            }
        });
        binding.btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty key fills the list with every entry when the screen opens.
        filter("");
    }

    private void filter(String key) {
        shown.clear();
        adapter.clear();
        for (String entry : getResources().getStringArray(R.array.phone_codes)) {
            // An entry without exactly one "|" does not split into two parts and is skipped below.
            String[] parts = entry.split("\\|");
            // The country name is matched anywhere, ignoring case, and the code only as a prefix.
            // For example, "ger" matches Germany by name. Because the stored code has no plus
            // sign, typing "+44" matches no code.
            if (parts.length == 2 && (key.isEmpty() || parts[0].toLowerCase().contains(key.toLowerCase()) || parts[1].startsWith(key))) {
                shown.add(parts);
                adapter.add(parts[0] + "  +" + parts[1]);
            }
        }
        adapter.notifyDataSetChanged();
        // The "no result" text shows only when no entry matched.
        binding.tvSearchResult.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The code is returned as stored in the array; the plus sign exists only in the row text.
        data.putExtra("key_phone_code", shown.get(position)[1]);
        setResult(RESULT_OK, data);
        finish();
    }
}
