/*
 * Plain holder of three strings; remark starts empty, while label and content start null.
 */
package app.model.text;

/**
 * 文本对象持有者
 */
public class TextHolder {
   
    public String label;
    public String content;
    public String remark="";

}
