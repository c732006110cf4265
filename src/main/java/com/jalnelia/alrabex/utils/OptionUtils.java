/*
 * Converts server trees for province and city, area and campus, grade, and area and school into
 * the parallel lists that a two-level picker uses, and finds picker positions for a saved
 * selection. The parse methods fill the lists passed in. Level one gets one name per outer item,
 * and level two gets one list per outer item, empty when the item has no children, so outer
 * indices line up. The position methods walk the same trees in the same order and return {outer,
 * inner}, which indexes straight into those lists.
 */
package com.jalnelia.alrabex.utils;

import android.text.TextUtils;

import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName OptionUtils
 * @description
 */
public class OptionUtils {

    /**
     *  2级option传入的数据 获取 此刻 option的选中位置
     */
    public static int[] getOptionSelectPositionTwoLevel(String firstLevel, String secondLevel, List<String> firstLevelList, List<List<String>> secondLevelList) {
        // Example: lists ["A", "B"] and [["a1"], ["b1", "b2"]] with "B" and "b2" give {1, 1}. A
        // first-level miss gives {-1, 0} and skips the second lookup. A second-level miss gives -1
        // in slot 1, unlike the other lookups, which fall back to 0.
        int position1 = 0, position2 = 0;
        int[] selectPosition = new int[2];
        // The early {0, 0} needs both values to be empty; a single empty value still goes through
        // indexOf.
        if (TextUtils.isEmpty(firstLevel) && TextUtils.isEmpty(secondLevel)) {
            // 默认选中位置
            return selectPosition;
        }
        if (firstLevelList != null && firstLevelList.size() > 0) {
            position1 = firstLevelList.indexOf(firstLevel);
        }
        // The size check keeps position1 inside secondLevelList before get is called.
        if (secondLevelList != null && secondLevelList.size() > 0 && position1 != -1 && secondLevelList.size() > position1) {
            position2 = secondLevelList.get(position1).indexOf(secondLevel);
        }

        selectPosition[0] = position1;
        selectPosition[1] = position2;
        return selectPosition;

    }

    /**
     * Compares schoolName with each school's getSchoolId() and returns the first match. Empty
     * input, an empty list or no match all give {0, 0}, the same result as a match at the first
     * school.
     */
    public static int[] getSchoolOptionPosition(String schoolName, List<ResponseAttendingSchoolData> schoolList) {
        int[] selectPosition = new int[2];
        if (TextUtils.isEmpty(schoolName)) {
            return selectPosition;
        }

        if (schoolList == null || schoolList.size() < 1) {
            return selectPosition;
        }


        for (int index = 0; index < schoolList.size(); index++) {
            ResponseAttendingSchoolData schoolData = schoolList.get(index);
            List<ResponseAttendingSchoolData.SchoolVOListBean> schoolVOList = schoolData.getSchoolVOList();
            if (schoolVOList == null || schoolVOList.size() <= 0) {
                continue;
            }
            for (int pos = 0; pos < schoolVOList.size(); pos++) {
                if (schoolName.equals(schoolVOList.get(pos).getSchoolId())) {
                    selectPosition[0] = index;
                    selectPosition[1] = pos;
                    return selectPosition;
                }
            }
        }
        return selectPosition;
    }

    /**
     * Matches gradeName against getValue(), while parseGradeLevelAndGradeDetailOptions lists
     * getLabel(). Positions still line up when both get the same list, because both walk it in the
     * same order. No match gives {0, 0}.
     */
    public static int[] getGradeOptionPosition(String gradeName, List<ResponseGradeData> gradeList) {
        int[] selectPosition = new int[2];
        if (TextUtils.isEmpty(gradeName)) {
            return selectPosition;
        }
        if (gradeList == null || gradeList.size() < 1) {
            return selectPosition;
        }

        for (int index = 0; index < gradeList.size(); index++) {
            ResponseGradeData gradeData = gradeList.get(index);
            List<ResponseGradeData.SysDictVosBean> gradesVOList = gradeData.getSysDictVos();
            if (gradesVOList == null || gradesVOList.size() <= 0) {
                continue;
            }
            for (int pos = 0; pos < gradesVOList.size(); pos++) {
                if (gradeName.equals(gradesVOList.get(pos).getValue())) {
                    selectPosition[0] = index;
                    selectPosition[1] = pos;
                    return selectPosition;
                }
            }
        }
        return selectPosition;
    }


    /**
     * 根据 市级id cityId 获取当前应该选中的 省级option position  市级option position
     */
    public static int[] getCityOptionPosition(String cityId, List<ResponseCityTreeAndCampusData.AreaVosBeanX> provinceList) {
        // The outer index counts every province, including ones skipped for having no cities, so
        // it matches the province position built by parseToProvinceAndCity.
        int[] selectPosition = new int[2];
        if (TextUtils.isEmpty(cityId)) {
            // 默认选中位置
            return selectPosition;
        }

        if (provinceList == null || provinceList.size() < 1) {
            return selectPosition;
        }

        for (int index = 0; index < provinceList.size(); index++) {
            ResponseCityTreeAndCampusData.AreaVosBeanX areaVosBeanX = provinceList.get(index);
            List<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean> areaVos = areaVosBeanX.getAreaVos();
            if (areaVos == null || areaVos.size() <= 0) {
                continue;
            }
            for (int pos = 0; pos < areaVos.size(); pos++) {
                if (cityId.equals(areaVos.get(pos).getAreaId())) {
                    selectPosition[0] = index;
                    selectPosition[1] = pos;
                    return selectPosition;
                }
            }
        }
        return selectPosition;
    }

    /**
     * 根据 校区Id campusId 获取当前应该选中的 地区 position  校区 position
     */
    public static int[] getCampusOptionPosition(String campusId, List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX> areaList) {
        // Expects the campus tree's child list, the same list that parseToAreaAndCampus walks;
        // campuses are matched by getId(), and the first match wins.
        int[] selectPosition = new int[2];
        if (TextUtils.isEmpty(campusId)) {
            // 默认选中位置
            return selectPosition;
        }

        if (areaList == null || areaList.size() < 1) {
            return selectPosition;
        }

        for (int index = 0; index < areaList.size(); index++) {
            ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX area = areaList.get(index);
            List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX.ChildListBean> childList = area.getChildList();
            if (childList == null || childList.size() <= 0) {
                continue;
            }
            for (int pos = 0; pos < childList.size(); pos++) {
                if (campusId.equals(childList.get(pos).getId())) {
                    selectPosition[0] = index;
                    selectPosition[1] = pos;
                    return selectPosition;
                }
            }
        }
        return selectPosition;
    }

    /**
     *  解析 数据 到省市 两级option
     */
    public static void parseProvinceAndCityOptions(ResponseCityTreeAndCampusData data, List<String> provinceList, List<List<String>> cityList) {
        // Missing data or a missing area list returns with the lists untouched.
        if ((data == null) || (data.getAreaVos() == null)) {
            return;
        }
        if (provinceList == null) {
            provinceList = new ArrayList<>();
        }
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        parseToProvinceAndCity(data.getAreaVos(), provinceList, cityList);
    }

    public static void parseToProvinceAndCity(List<ResponseCityTreeAndCampusData.AreaVosBeanX> areaVos,
                                               List<String> mOption1Items, List<List<String>> mOption2Items) {
        // Clearing first makes each call a full refill; both lists end with one entry per
        // province.
        mOption1Items.clear();
        mOption2Items.clear();
        for (ResponseCityTreeAndCampusData.AreaVosBeanX provinceData : areaVos) {
            // 添加一级
            mOption1Items.add(provinceData.getAreaName());
            List<String> item2 = new ArrayList<>();
            List<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean> cityList = provinceData.getAreaVos();
            if (cityList != null && cityList.size() > 0) {
                for (ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean cityData : cityList) {
                    // 添加二级
                    item2.add(cityData.getAreaName());
                }
            }
            // Added even when empty, so city list k always belongs to province k.
            mOption2Items.add(item2);
        }
    }

    /**
     * 解析 数据 到校区option
     */
    public static void parseAreaAndCampusOptions(ResponseCityTreeAndCampusData data, List<String> areaList, List<List<String>> campusList) {
        if ((data == null) || (data.getCampusOrganTreeVo() == null)) {
            return;
        }
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        if (campusList == null) {
            campusList = new ArrayList<>();
        }
        parseToAreaAndCampus(data.getCampusOrganTreeVo(), areaList, campusList);
    }

    /**
     * Both lists are cleared before the child list is checked, so a tree with no children leaves
     * them empty rather than holding old entries.
     */
    public static void parseToAreaAndCampus(ResponseCityTreeAndCampusData.CampusOrganTreeVoBean campusOrganTreeVo,
                                             List<String> areaList, List<List<String>> campusList) {
        areaList.clear();
        campusList.clear();
        List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX> childList = campusOrganTreeVo.getChildList();
        if (childList == null || childList.size() <= 0) {
            return;
        }
        for (ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX oneData : childList) {
            // 添加一级
            areaList.add(oneData.getName());
            List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX.ChildListBean> twoList = oneData.getChildList();
            List<String> campusNameList = new ArrayList<>();
            if (twoList != null && twoList.size() > 0) {
                for (ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX.ChildListBean campusData : twoList) {
                    // 添加二级
                    campusNameList.add(campusData.getName());
                }
            }
            campusList.add(campusNameList);
        }

    }


    /**
     * 解析 数据 到年级两级option
     */
    public static void parseGradeLevelAndGradeDetailOptions(List<ResponseGradeData> dataList, List<String> gradeLevelList, List<List<String>> gradeDetailList) {
        // A null or empty dataList returns before clearing, so the lists keep their previous
        // contents; a non-empty one needs both lists to be non-null.
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        gradeLevelList.clear();
        gradeDetailList.clear();
        for (ResponseGradeData data : dataList) {
            // 添加一级 年级level
            gradeLevelList.add(data.getDictValue());
            List<String> gradeDetailNames = new ArrayList<>();
            if (data.getSysDictVos() != null && data.getSysDictVos().size() > 0) {
                for (ResponseGradeData.SysDictVosBean sysDictVosBean : data.getSysDictVos()) {
                    gradeDetailNames.add(sysDictVosBean.getLabel());
                }
            }
            gradeDetailList.add(gradeDetailNames);
        }
    }

    /**
     * 解析 数据 到地区和学校option
     */
    public static void parseAreaAndSchoolOptions(List<ResponseAttendingSchoolData> data, List<String> areaList, List<List<String>> schoolList) {
        // Same layout as the other parse methods: one getCityName() per item, and one school-name
        // list per item, empty when the item has no schools.
        if (data == null || data.size() < 1) {
            return;
        }
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        if (schoolList == null) {
            schoolList = new ArrayList<>();
        }
        areaList.clear();
        schoolList.clear();
        for (ResponseAttendingSchoolData oneData : data) {
            // 添加一级
            areaList.add(oneData.getCityName());
            List<String> schoolNameList = new ArrayList<>();
            if (oneData.getSchoolVOList() != null && oneData.getSchoolVOList().size() > 0) {
                for (ResponseAttendingSchoolData.SchoolVOListBean campusData : oneData.getSchoolVOList()) {
                    // 添加二级
                    schoolNameList.add(campusData.getSchoolName());
                }
            }
            schoolList.add(schoolNameList);
        }

    }


}
