package com.velvanex.mbaexamlib.helper;

/**
 * Maps numeric board IDs to categories; each check compares against a fixed list of literals.
 */
public class CommSubjectId {


    /**
     * 判断是否是公共板块  (写作也属于公共板块)
     *
     * @param subJectId 板块id
     */
    public static boolean CommSubjectId(int subJectId) {
        // Writing IDs 15 and 142 are not in this list.
        return subJectId == 16 || subJectId == 143 || subJectId == 151
                || subJectId == 152;
    }


    /**
     * 是否是英语完形填空或阅读理解
     *
     * @param subJectId 板块id
     */
    public static boolean questionType(int subJectId) {
        return subJectId == 6 || subJectId == 7 || subJectId == 8 ||
                subJectId == 29 || subJectId == 30 || subJectId == 31;
    }


    /**
     * 判断是否是写作板块
     *
     * @param subJectId 板块ID
     */
    public static boolean CommSubjectXieZuoId(int subJectId) {
        return subJectId == 15 || subJectId == 142;
    }

    /**
     * 在做题目中来判断是否是写作
     *
     * @param subJectId 板块ID
     */
    public static boolean writing(int subJectId) {
        // Same IDs as CommSubjectXieZuoId; keep both lists in step.
        return subJectId == 15 || subJectId == 142;
    }

    /**
     * 判断是否  英语完形填空
     *
     * @param subId 板块ID
     */
    public static boolean isGestalt(int subId) {
        return subId == 6 || subId == 29;
    }

    /**
     * 根据 得到的ID进来判断是不是试卷类型(平时联考套卷等)
     *
     * @param subJectId 板块ID
     * @return true 是试卷(满足板块的条件)
     */
    public static boolean isPaperType(int subJectId) {
        // True for any ID outside 15, 16, 142, 143, 151 and 152, including 0 and negatives.
        return subJectId != 15 && subJectId != 16 && subJectId != 142 && subJectId != 143 &&
                subJectId != 151 && subJectId != 152;
    }


    /**
     * 判断写作的课程
     *
     * @param subId 板块ID
     */
    public static boolean pySubId(int subId) {
        return subId == 153 || subId == 154 || subId == 155;
    }


}
