/*
 * Maps a numeric question type code, 1 through 14, to its Chinese display name through one static
 * method that writes into a shared static field and then returns it.
 */
package com.velvanex.mbaexamlib.helper;

public class QuestionType {

    /**
     * Holds the name chosen by the most recent call; being static, it is shared by every caller
     * rather than kept per call.
     */
    private static String questionName;


    /**
     * Each matching case stores its name in the shared field before the return reads it, e.g. type
     * 7 sets 阅读理解A and type 12 sets 单选题.
     */
    public static String getQuestionName(int type) {

        switch (type) {
            case 1:
                questionName = "问题求解";
                break;
            case 2:
                questionName = "条件充分性判断";
                break;
            case 3:
                questionName = "逻辑推理";
                break;
            case 4:
                questionName = "论证有效分析";
                break;
            case 5:
                questionName = "论文说";
                break;
            case 6:
                questionName = "完形填空";
                break;
            case 7:
                questionName = "阅读理解A";
                break;
            case 8:
                questionName = "阅读理解B";
                break;
            case 9:
                questionName = "翻译";
                break;
            case 10:
                questionName = "小作文";
                break;
            case 11:
                questionName = "大作文";
                break;
            case 12:
                questionName = "单选题";
                break;
            case 13:
                questionName = "多选题";
                break;
            case 14:
                questionName = "案例题";
                break;


        }
        return questionName;
    }

}
