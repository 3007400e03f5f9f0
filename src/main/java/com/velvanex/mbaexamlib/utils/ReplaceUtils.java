/*
 * Turns HTML question text into plain display text using chained literal replacements followed by
 * a tag-stripping regex. replaceData keeps image sources as [img]url[/img] markers, while
 * replaceDataHome puts a fixed placeholder in their place. replaceOptionData drops paragraph
 * breaks entirely. The two English variants handle mark tags and skip tag stripping. getEnglish
 * turns numbered "##" blanks into text tags. Because each step works on the previous step's
 * output, the order of replacements decides the result.
 */
package com.velvanex.mbaexamlib.utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplaceUtils {


    /**
     * Matches any tag whose name does not start with "img", stopping at the first ">" (lazy
     * match). For example, "<span class=x>" and "</b>" are removed, while "<img src=a>" is kept.
     */
    private static  String replaceGetImg  = "<(?!img).*?>";

    //替换掉所有标签,不包括img标签
    public static String replaceData(String data){

        // Each source returned by GetImgSrc replaces the next remaining <img> tag. Pairing the
        // right URL with the right tag therefore relies on the list being in document order.
        List<String> imgSrc = GetImgSrc.getImgSrc(data);
        if(imgSrc != null){
            for(int i = 0;i< imgSrc.size();i++){
                // Example: "<p>a<img src=\"x.png\"/></p>" becomes "a[img]x.png[/img]</p>" here,
                // then "a[img]x.png[/img]\n" after the paragraph step.
                data = data.replaceFirst("<img[^>]*>","[img]"+imgSrc.get(i)+"[/img]");
            }
        }

        // Opening paragraph tags are dropped and closing ones become newlines, so paragraphs stay
        // on separate lines. The trailing newline is removed by the final trim.
        String p = data.replace("<p>","").replace("</p>","\n");
        LogUtil.i("替换数据是:" + p);
        String nbsp = p.replace("&nbsp;", " ");
        String quot = nbsp.replace("&quot;", "\"");
        // Superscripts become caret notation; for example, "x<sup>2</sup>" turns into "x^2".
        String sub = quot.replace("<sup>", "^");
        String subTwo = sub.replace("</sup>", "");
        //特殊符号替换
        String right = subTwo.replace("＜","<");
        String left = right.replace("＞", ">");
        // Decoded angle brackets are in place before the tag regex runs, so they can be matched by
        // it. For example, "a&lt;b&gt;c" becomes "a<b>c" and then "ac".
        String rightTwo = left.replace("&gt;", ">");
        String leftTwo = rightTwo.replace("&lt;", "<");
        String twr = leftTwo.replace("，",",");
        String fas = twr.replace("＋","+");
        // Only the exact "<br/>" form becomes a space. Other forms such as "<br>" are removed
        // later by the tag regex, without a space.
        String br = fas.replace("<br/>"," ");
        // "&amp;" is decoded after "&gt;" and "&lt;", so "&amp;lt;" ends as the literal text
        // "&lt;".
        String amp = br.replace("&amp;","&");
        String zz = amp.replace("&#39;","'");

        Pattern r = Pattern.compile(replaceGetImg);
        Matcher m = r.matcher(zz);
        // This strips every tag left except those starting with "img", then trims surrounding
        // whitespace.
        String str = m.replaceAll("");
        String trim = str.trim();

        LogUtil.i("mathText" + trim);


        return trim;
    }

    //替换首页的内容，带标签显示图片
    public static String replaceDataHome(String data){
        // Runs the same pipeline as replaceData, but each image becomes the fixed placeholder.
        // Only as many tags as GetImgSrc returned are replaced, and any further <img> tags survive
        // the strip.
        List<String> imgSrc = GetImgSrc.getImgSrc(data);
        if(imgSrc != null){
            for(int i = 0;i< imgSrc.size();i++){
                data = data.replaceFirst("<img[^>]*>","[图片]");
            }
        }
        String p = data.replace("<p>","").replace("</p>","\n");
        LogUtil.i("替换数据是:" + p);
        String nbsp = p.replace("&nbsp;", " ");
        String quot = nbsp.replace("&quot;", "\"");
        String sub = quot.replace("<sup>", "^");
        String subTwo = sub.replace("</sup>", "");
        String right = subTwo.replace("＜","<");
        String left = right.replace("＞", ">");
        String rightTwo = left.replace("&gt;", ">");
        String leftTwo = rightTwo.replace("&lt;", "<");
        String twr = leftTwo.replace("，",",");
        String fas = twr.replace("＋","+");
        String br = fas.replace("<br/>"," ");
        String amp = br.replace("&amp;","&");
        String zz = amp.replace("&#39;","'");

        Pattern r = Pattern.compile(replaceGetImg);
        Matcher m = r.matcher(zz);
        String str = m.replaceAll("");
        String trim = str.trim();

        LogUtil.i("mathText" + trim);
        return trim;
    }
    //选项替换
    public static String replaceOptionData(String data){
        // Closing paragraph tags are removed with no newline, so an option stays on one line.
        // Full-width characters and &gt;, &lt; and &amp; are not decoded here.
        List<String> imgSrc = GetImgSrc.getImgSrc(data);
        for(int i = 0;i< imgSrc.size();i++){
            data = data.replaceFirst("<img[^>]*>","[img]"+imgSrc.get(i)+"[/img]");
        }
        String p = data.replace("<p>","").replace("</p>","");
        String nbsp = p.replace("&nbsp;", " ");
        String quot = nbsp.replace("&quot;", "\"");
        String sub = quot.replace("<sup>", "^");
        String subTwo = sub.replace("</sup>", "");
        String br = subTwo.replace("<br/>"," ");
        String zz = br.replace("&#39;","'");

        Pattern r = Pattern.compile(replaceGetImg);
        Matcher m = r.matcher(zz);
        String str = m.replaceAll("");
        String trim = str.trim();

        LogUtil.i("mathText" + trim);

        return trim;
    }

    //替换英语题中的内容
    public static String replaceDataEnglish(String data){

                // Opening mark tags, with any attributes, become "[" and closing ones become "]".
                // For example, "<mark class=k>word</mark>" turns into "[word]". The result is
                // returned before any tag stripping, so tags such as <span> stay in the text.
                Pattern r = Pattern.compile("<mark[^>]*>");
                Matcher m = r.matcher(data);
        String b = m.replaceAll("[");
        String p = b.replace("<p>","").replace("</p>","\n");
        String nbsp = p.replace("&nbsp;", " ");
        String quot = nbsp.replace("&quot;", "\"");
        String sub = quot.replace("<sup>", "^");
        String subTwo = sub.replace("</sup>", "");
        String br = subTwo.replace("<br/>"," ");
        String zz = br.replace("&#39;","'");
                String ewe = zz.replace("</mark>", "]");

        Pattern rImg = Pattern.compile(replaceGetImg);
        Matcher mImg = rImg.matcher(ewe);
        return ewe;
    }

    //替换英语题中的内容
    public static String replaceDataEnglishTwo(String data){

                // Only closing mark tags are removed, so opening <mark> tags stay in the returned
                // text. No other tag stripping is applied.
                Pattern r = Pattern.compile("<mark[^>]*>");
                Matcher m = r.matcher(data);
        String p = data.replace("<p>","").replace("</p>","\n");
        String nbsp = p.replace("&nbsp;", " ");
        String quot = nbsp.replace("&quot;", "\"");
        String sub = quot.replace("<sup>", "^");
        String subTwo = sub.replace("</sup>", "");
        String mark = subTwo.replace("</mark>", "");
        String br = mark.replace("<br/>"," ");
        String zz = br.replace("&#39;","'");
        return zz;
    }

    //获取字段出现次数
    public static int appearNumber(String srcText) {
        // Counts non-overlapping "##" matches, so "####" counts as 2. A null argument throws.
        int count = 0;
        Pattern p = Pattern.compile("##");
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * 获取英语题中的text  ##1 转换成 text
     */
    public static  String getEnglish(String data){
        // Replaces "##1", "##2" and so on up to the count, each at its first occurrence. For
        // example, "A ##1 B ##2" has count 2 and becomes "A &nbsp;<text>&nbsp; B
        // &nbsp;<text>&nbsp;".
        int i = appearNumber(data);
        for(int b = 0;b < i;b++){
            data =  data.replaceFirst("##" + (b+1) + "","&nbsp;<text>&nbsp;");
        }

        return data;
    }
    /**
     * 获取文件名
     */
    public static String getFileName(String fileNameUrl){
        // Returns the text between the last "/" and the last ".", so "dir/file.tar.gz" gives
        // "file.tar". If the last dot comes before the slash, the text runs to the end: "a.b/c"
        // gives "c". If either character is absent, the result is null, as with "dir/readme".
        String subStr = null;
        int first = fileNameUrl.lastIndexOf("/");
        int last = fileNameUrl.lastIndexOf(".");
        if (first != -1 && last != -1) {
            subStr = fileNameUrl.substring(first+1, last > first ? last : fileNameUrl.length());
        }
        return subStr;

    };
}
