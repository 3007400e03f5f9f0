/** Stand-in for the UMeng share service (com.umeng.socialize.media): a link to share with its title and description. */
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The text handed to the target app: title, description and link, one a line. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{mTitle, mDescription, mUrl}) {
            if (line != null && !line.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        return text.toString();
    }
}
