/*
 * Keeps the picker's state in plain fields: the three loaded lists, the chosen province and city,
 * and level, the step whose names the list shows. Every change goes through refresh, which
 * rebuilds tab texts, tab visibility, tab colours and the adapter contents from that state. pick
 * moves forward and asks for the next list; a tab click only moves level. Provider answers are
 * checked against the current choice before they are stored. refresh touches views, so answers
 * must arrive on the UI thread.
 */
package com.example.g150t.bandenglicai.view.address;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-step address picker: a tab row (province, city, county; "请选择" until picked) above a list
 * of the current step's names. Picking a province asks the provider for its cities, a city for its
 * counties; picking a county reports all three. A tab goes back to its step.
 */
public class AddressSelector {

    /**
     * The level constants also serve as indexes into tabs.
     */
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int COLOR_CURRENT = Color.parseColor("#3D7EFF");
    private static final int COLOR_OTHER = Color.parseColor("#2C3036");

    /**
     * Root view handed out by getView; the caller decides where it goes.
     */
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[3];
    private final ArrayAdapter<String> adapter;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private final List<Provinces> provinces = new ArrayList<>();
    private final List<Citys> cities = new ArrayList<>();
    private final List<Countys> counties = new ArrayList<>();
    private Provinces province;
    private Citys city;
    /**
     * Current step: it picks which list pick reads from and which tab is highlighted.
     */
    private int level = PROVINCE;

    public AddressSelector(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) (12 * density);
            tabs[i].setPadding(pad, pad, pad, pad);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back only changes level; the later choice and its list stay until a
                    // new pick clears them. The city and county tabs stay GONE until the step
                    // above is chosen, so they cannot be clicked before that.
                    level = tabLevel;
                    refresh();
                }
            });
            tabRow.addView(tabs[i]);
        }
        view.addView(tabRow);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the current level's list, which refresh put into the adapter in
                // the same order.
                pick(position);
            }
        });
        // The list has a fixed height of 300 dp.
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        // Starts at the empty province step, with only the first tab showing 请选择.
        refresh();
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before any pick, since pick calls the provider without a null check.
     */
    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        // Clears the choice so a new provider starts at provinces; the city and county lists are
        // only cleared by the next province pick.
        province = null;
        city = null;
        level = PROVINCE;
        // Refreshing before asking shows the reset tabs even if the answer comes later.
        refresh();
        provider.provideProvinces(new AddressProvider.AddressReceiver<Provinces>() {
            @Override
            public void send(List<Provinces> data) {
                replace(provinces, data);
                refresh();
            }
        });
    }

    private void pick(int position) {
        if (level == PROVINCE) {
            // Captured so the answer can be matched against the province that is still chosen when
            // it arrives.
            final Provinces asked = provinces.get(position);
            province = asked;
            city = null;
            // Lower levels are emptied, so the list stays blank until the provider answers.
            cities.clear();
            counties.clear();
            level = CITY;
            refresh();
            provider.provideCitiesWith(asked.getId(), new AddressProvider.AddressReceiver<Citys>() {
                @Override
                public void send(List<Citys> data) {
                    // Identity check: if another province was picked in the meantime, the older
                    // answer is dropped. Example: pick A, then B; A's late cities are ignored.
                    if (asked == province) {
                        replace(cities, data);
                        refresh();
                    }
                }
            });
        } else if (level == CITY) {
            final Citys asked = cities.get(position);
            city = asked;
            counties.clear();
            level = COUNTY;
            refresh();
            provider.provideCountiesWith(asked.getId(), new AddressProvider.AddressReceiver<Countys>() {
                @Override
                public void send(List<Countys> data) {
                    if (asked == city) {
                        replace(counties, data);
                        refresh();
                    }
                }
            });
        } else if (listener != null) {
            listener.onAddressSelected(province, city, counties.get(position));
        }
    }

    /** Copies the data, since the provider may reuse and clear its list after sending. */
    private static <T> void replace(List<T> target, List<T> data) {
        target.clear();
        // A null answer leaves the target empty.
        if (data != null) {
            target.addAll(data);
        }
    }

    private void refresh() {
        tabs[PROVINCE].setText(province == null ? "请选择" : province.getName());
        tabs[CITY].setText(city == null ? "请选择" : city.getName());
        // No county is ever stored, so this tab always reads 请选择.
        tabs[COUNTY].setText("请选择");
        // A step's tab appears only once the step above it is chosen.
        tabs[CITY].setVisibility(province == null ? View.GONE : View.VISIBLE);
        tabs[COUNTY].setVisibility(city == null ? View.GONE : View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            tabs[i].setTextColor(i == level ? COLOR_CURRENT : COLOR_OTHER);
        }
        List<String> names = new ArrayList<>();
        if (level == PROVINCE) {
            for (Provinces p : provinces) {
                names.add(p.getName());
            }
        } else if (level == CITY) {
            for (Citys c : cities) {
                names.add(c.getName());
            }
        } else {
            for (Countys c : counties) {
                names.add(c.getName());
            }
        }
        // The adapter is refilled as a whole; ArrayAdapter's default notify-on-change redraws the
        // list.
        adapter.clear();
        adapter.addAll(names);
    }
}
