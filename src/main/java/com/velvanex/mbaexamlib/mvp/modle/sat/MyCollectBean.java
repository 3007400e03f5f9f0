/*
 * Four process-wide boolean flags, named Math, Logic, English and White, held in static fields
 * behind static accessors. All start false and keep the last value set for as long as the class is
 * loaded; serializing an instance records none of them.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import java.io.Serializable;

public class MyCollectBean implements Serializable {
    private static boolean MyCollectBeanMath;
    private static boolean MyCollectBeanLogic;
    private static boolean MyCollectBeanEnglish;
    private static boolean MyCollectBeanWhite;


    public static boolean isMyCollectBeanMath() {
        return MyCollectBeanMath;
    }

    public static void setMyCollectBeanMath(boolean myCollectBeanMath) {
        MyCollectBeanMath = myCollectBeanMath;
    }

    public static boolean isMyCollectBeanLogic() {
        return MyCollectBeanLogic;
    }

    public static void setMyCollectBeanLogic(boolean myCollectBeanLogic) {
        MyCollectBeanLogic = myCollectBeanLogic;
    }

    public static boolean isMyCollectBeanEnglish() {
        return MyCollectBeanEnglish;
    }

    public static void setMyCollectBeanEnglish(boolean myCollectBeanEnglish) {
        MyCollectBeanEnglish = myCollectBeanEnglish;
    }

    public static boolean isMyCollectBeanWhite() {
        return MyCollectBeanWhite;
    }

    public static void setMyCollectBeanWhite(boolean myCollectBeanWhite) {
        MyCollectBeanWhite = myCollectBeanWhite;
    }
}
