/** Stand-in for the RichText library (com.zzhoujay.richtext.callback): told when a link in the text is tapped. */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** Returns true when the click was handled; otherwise the link opens as usual. */
    boolean urlClicked(String url);
}
