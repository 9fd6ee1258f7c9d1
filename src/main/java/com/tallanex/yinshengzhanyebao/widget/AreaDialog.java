/*
 * Lets the user pick a province and then one of its cities from two lists, and reports the choice
 * to a SelectAreaInterface. onCreate parses the JSON that GetJsonDataUtil reads for
 * province_data.json into JsonBean provinces and fills the left list with their names. A province
 * tap fills the right list with that province's cities. A city tap sends the province code and
 * name, then the city code and name, to the listener and closes the dialog.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.JsonBean;
import com.tallanex.yinshengzhanyebao.net.SelectAreaInterface;
import com.tallanex.yinshengzhanyebao.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省、市的对话框：先选省，再选该省的市；选定市后把两级的行政区划代码和名称交给监听者并关闭.
 */
public class AreaDialog extends Dialog {
    private SelectAreaInterface listener;
    private List<JsonBean> provinces;
    /**
     * The province tapped last. The city list is only filled after this is set, so a city tap
     * always reads the province it came from.
     */
    private JsonBean province;

    public AreaDialog(Context context, int themeResId, SelectAreaInterface listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area);
        String json = new GetJsonDataUtil().getJson(getContext(), "province_data.json");
        provinces = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() { }.getType());
        final ListView provinceList = (ListView) findViewById(R.id.area_province_list);
        final ListView cityList = (ListView) findViewById(R.id.area_city_list);
        List<String> names = new ArrayList<>();
        for (JsonBean p : provinces) {
            names.add(p.getName());
        }
        provinceList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes provinces directly, because names was built in the same order.
                province = provinces.get(position);
                List<String> cities = new ArrayList<>();
                for (JsonBean.CityBean c : province.getCityList()) {
                    cities.add(c.getName());
                }
                cityList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cities));
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes this province's city list, in the same order the city names
                // were added.
                JsonBean.CityBean city = province.getCityList().get(position);
                // Codes are strings parsed here. A province code that is not an integer throws
                // NumberFormatException before any callback runs; a bad city code throws after the
                // two province callbacks have run, and the dialog stays open.
                listener.provinceValueListener(Integer.parseInt(province.getCode()));
                listener.provinceTextValueListener(province.getName());
                listener.cityValueListener(Integer.parseInt(city.getCode()));
                listener.cityTextValueListener(city.getName());
                dismiss();
            }
        });
    }
}
