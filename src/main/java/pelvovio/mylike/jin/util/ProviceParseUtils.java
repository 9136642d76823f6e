/*
 * Builds a tree of ProviceBean nodes and flattens it into the parallel per-level lists that a
 * cascading picker uses. The tree has province, city and area levels when read from city.json, or
 * project and item levels when built from product lists. In the flattened lists, index i of the
 * city-level list and of the area-level list belongs to province i. The position lookups search
 * those lists by code and return 0 when nothing matches.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;

import pelvovio.mylike.jin.data.home.ProductData;
import pelvovio.mylike.jin.data.home.ProductListBean;
import pelvovio.mylike.jin.entity.ProviceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*地区解析类*/
public class ProviceParseUtils {

    public static List<ProviceBean> parseProvice(Context mContext){

        List<ProviceBean> options1Items = new ArrayList<>();
        //读取 city.json
        String jsondata= JsonParseUtil.getJson(mContext,"city.json").replace("\t","");
        // A missing "id", "value" or "child" key throws. The catch then returns whatever provinces
        // were added before the failure.
        try {
            JSONArray array=new JSONArray(jsondata);
            for(int i=0;i<array.length();i++){
                JSONObject pro=array.getJSONObject(i);
                ProviceBean bean=new ProviceBean();
                bean.setCode(pro.getString("id"));
                bean.setName(pro.getString("value"));
                options1Items.add(bean);
                JSONArray cityArray=pro.getJSONArray("child");
                List<ProviceBean> options2items=new ArrayList<>();
                // The child list is attached before it is filled; later adds show up through the
                // bean because it holds the same list.
                bean.setChildList(options2items);
                for(int y=0;y<cityArray.length();y++){
                    JSONObject city=cityArray.getJSONObject(y);
                    ProviceBean cityBean=new ProviceBean();
                    cityBean.setCode(city.getString("id"));
                    cityBean.setName(city.getString("value"));
                    options2items.add(cityBean);
                    // Every city needs a "child" array, possibly empty, or parsing stops here.
                    JSONArray city3Array=city.getJSONArray("child");
                    List<ProviceBean> options3items = new ArrayList<>();
                    cityBean.setChildList(options3items);
                    for(int h=0;h<city3Array.length();h++){
                        JSONObject city3=city3Array.getJSONObject(h);
                        ProviceBean city3Bean=new ProviceBean();
                        city3Bean.setCode(city3.getString("id"));
                        city3Bean.setName(city3.getString("value"));
                        options3items.add(city3Bean);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options1Items;
    }
    /*产品列表解析为两级结构*/
    public static List<ProviceBean> parseProvice(List<ProductListBean> beans) {
        // Produces only two levels. Each ProductListBean becomes a root node, and its data entries
        // become children, copying project code and name. The children get no child list of their
        // own.
        List<ProviceBean> options1Items = new ArrayList<>();
        for (ProductListBean b : beans) {
            ProviceBean root = new ProviceBean();
            root.setCode(b.getProjCode());
            root.setName(b.getProjName());

            List<ProductData> list = b.getData();
            List<ProviceBean> cityList = new ArrayList<>();
            for(ProductData city : list){
                ProviceBean cityBean = new ProviceBean();
                cityBean.setCode(city.getProjCode());
                cityBean.setName(city.getProjName());
                cityList.add(cityBean);
            }
            root.setChildList(cityList);

            options1Items.add(root);
        }
        return options1Items;
    }


    /*城市列表*/
    public static List<List<ProviceBean>> getCitityList(List<ProviceBean> options1Items){
        List<List<ProviceBean>> options2Items=new ArrayList<>();
        for(ProviceBean bean:options1Items){
            List<ProviceBean> list=new ArrayList<>();
            // Each entry copies the province's child list, so options2Items.get(i) holds the
            // cities of options1Items.get(i).
            list.addAll(bean.getChildList());
            options2Items.add(list);
        }
        return options2Items;
    }
    /*地区列表*/
    public static List<List<List<ProviceBean>>> getArearList(List<ProviceBean> options1Items){
        List<List<List<ProviceBean>>> options3Items=new ArrayList<>();
        for(ProviceBean bean:options1Items){
            List<ProviceBean> list=new ArrayList<>();
            list.addAll(bean.getChildList());

            /*城市列表*/
            List<List<ProviceBean>> citys=new ArrayList<>();
            // The empty city list is added first and filled afterwards, so every province has an
            // entry even when it has no children. This keeps indexes aligned with options1Items.
            options3Items.add(citys);
            /*地区列表*/
            if(bean.getChildList()!=null){
                for(ProviceBean bean1:bean.getChildList()){
                    List<ProviceBean> areas=new ArrayList<>();
                    areas.addAll(bean1.getChildList());
                    citys.add(areas);
                }
            }
        }
        return options3Items;
    }
    /*省市位置*/
    public static int getProvicePosition(ProviceBean provice,List<ProviceBean> options1Items){
        int bPosition=0;
        if(provice!=null&&options1Items!=null) {
            for (int i = 0; i < options1Items.size(); i++) {
                // Matches by code, not name. Returns the first match, or 0 when there is no match,
                // which looks the same as a match at index 0.
                if(provice.getCode().equals(options1Items.get(i).getCode())){
                    bPosition=i;
                    break;
                }
            }
        }
        return bPosition;
    }
    public static int getCityPosition(ProviceBean provice,List<List<ProviceBean>> options2Items){
        int bPosition=0;
        if(provice!=null&&options2Items!=null) {
            // Searches every province's city list in order and returns the index within the first
            // list that contains the code. A match at options2Items[3][5] returns 5, and the
            // province index 3 is dropped.
            for (int j = 0; j < options2Items.size(); j++) {
                List<ProviceBean> citiesOption = options2Items.get(j);
                for (int g = 0; g < citiesOption.size(); g++) {
                    if(provice.getCode().equals(citiesOption.get(g).getCode())){
                        return g;
                    }
                }
            }
        }
        return bPosition;
    }
    public static int getAreaPosition(ProviceBean provice,List<List<List<ProviceBean>>> options3Items){
        int bPosition=0;
        if(provice!=null&&options3Items!=null) {
            for (int j = 0; j < options3Items.size(); j++) {

                /*城市列表*/
                List<List<ProviceBean>> citiesArea = options3Items.get(j);
                for (int y = 0; y < citiesArea.size(); y++) {
                    /*地区列表*/
                    List<ProviceBean> areaOtions= citiesArea.get(y);
                    for (int h = 0; h < areaOtions.size(); h++) {
                        if(provice.getCode().equals(areaOtions.get(h).getCode())){
                            // Returns only the index within the area list. A match at
                            // options3Items[1][2][4] returns 4.
                            return h;
                        }
                    }
                }
            }
        }
        return bPosition;
    }

}
