/*
 * EditText that regroups typed text with "-" as the user types: phone numbers as xxx-xxxx-xxxx,
 * bank cards and ID numbers in groups of four, each cut to a maximum length. The type is chosen
 * from a layout attribute or setType, and init sets the keyboard type to match. A TextWatcher
 * rebuilds the whole string on every change, writes it back and moves the cursor to the end. The
 * digits without separators are kept in noChangText for callers to read through getNoChangText.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brireno.pig.manage.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe：重写edittext，分割电话号码和银行账号
 */
public class PhoneBankEditText extends EditText {
    /**
     * Values of the type field, also read from the first attribute of the PhoneBankEditText
     * styleable.
     */
    public static final int PHONE_TYPE = 1;
    public static final int BANK_TYPE = 2;
    public static final int IDENTITY_CARD_TYPE = 3;

    /**
     * Current text with every "-" removed, updated after each reformat.
     */
    private String noChangText;//没有改变的文本信息
    private int type = 1;//编辑的类型 1:手机号,2:银行卡,3:身份证
    /**
     * Guards against re-entry: the setText inside onTextChanged fires onTextChanged again, and
     * that nested call sees true, resets it and returns.
     */
    private boolean isRun = false;
    private String addString = "-";
    /**
     * Matches a 15-character ID (14 digits then one letter or digit) or an 18-character ID (17
     * digits then a digit or X).
     */
    Pattern idNumPattern = Pattern
            .compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9xX])");
    /**
     * One or more digits; an empty string does not match.
     */
    Pattern number = Pattern.compile("[0-9]+");

    public PhoneBankEditText(Context context) {
        super(context);
        init();
    }

    public PhoneBankEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The type must be read before init, because init picks the input type from it. The other
        // constructors keep the default phone type.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PhoneBankEditText);
        setType(array.getInt(0, PHONE_TYPE));
        array.recycle();
        init();
    }

    public PhoneBankEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs once at construction, so a later setType changes the grouping but not the keyboard
     * type.
     */
    private void init() {
        switch (type) {
            case PHONE_TYPE:
                this.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case BANK_TYPE:
                this.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case IDENTITY_CARD_TYPE:
                this.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit by the user reaches the else branch. The reformatting setText then
                // lands in the first branch, leaving the flag false again.
                if (isRun) {
                    isRun = false;
                    return;
                } else {
                    isRun = true;
                }

                //手机号分割为xxx-xxxx-xxxx，银行卡和身份证每四位加一个-，超长部分截掉
                String text = s.toString().replace(addString, "");
                // Trace for "13812345678": 3 is less than 11, giving "138-". The loop adds "1234-"
                // and stops with startIndex 7, because 11 is not less than 11. Appending "5678"
                // gives "138-1234-5678".
                if (type == PHONE_TYPE) {//手机号前三位加分割符，之后每四位加分割符
                    // endIndex is the group width, not an end position.
                    int startIndex = 3, endIndex = 4;//长度大于4加一个-，以此类推拼
                    String setString = "";
                    //开头先拼前三位
                    if (startIndex < text.length()) {
                        setString = text.substring(0, startIndex)  + addString;
                    } else {
                        // With three characters or fewer, no leading group is made and the whole
                        // text is appended below unchanged.
                        startIndex = 0;
                    }

                    //循环四个字符加一个-
                    while (startIndex + endIndex < text.length()) {
                        setString += text.substring(startIndex, startIndex + endIndex) + addString;
                        startIndex += endIndex;
                    }

                    //拼最后一个数字
                    setString = setString + text.substring(startIndex, text.length());

                    // 13 characters are 11 digits plus two separators. Extra typed digits are
                    // dropped.
                    if (setString.length() > 13) {
                        setString = setString.substring(0, 13);
                    }
                    setText(setString);
                    setSelection(setString.length());
                    // Derived from the trimmed string, so noChangText never holds digits cut off
                    // by the limit.
                    noChangText = setString.replace(addString, "");//设置没有分割符的文本内容
                    setNoChangText(noChangText);
                    System.out.println("text:" + getNoChangText());
                } else if (type == BANK_TYPE){
                    String setString = "";
                    // Groups start at index 0: "12345678" becomes "1234-5678", since 8 is not less
                    // than 8 and the loop stops after one group.
                    int startIndex = 0, endIndex = 4;//长度大于4加一个-，以此类推拼
                    //循环四个字符加一个-
                    while (startIndex + endIndex < text.length()) {
                        setString += text.substring(startIndex, startIndex + endIndex) + addString;
                        startIndex += endIndex;
                    }

                    //拼最后一个数字
                    setString = setString + text.substring(startIndex, text.length());

                    // 23 characters are 19 digits in five groups plus four separators.
                    if (setString.length() > 23) {
                        setString = setString.substring(0, 23);
                    }
                    setText(setString);
                    setSelection(setString.length());
                    noChangText = setString.replace(addString, "");//设置没有分割符的文本内容
                    setNoChangText(noChangText);
                    System.out.println("text:" + getNoChangText());
                } else if (type == IDENTITY_CARD_TYPE) {
                    String setString = "";
                    int startIndex = 0, endIndex = 4;//长度大于4加一个-，以此类推拼
                    //循环四个字符加一个-
                    while (startIndex + endIndex < text.length()) {
                        setString += text.substring(startIndex, startIndex + endIndex) + addString;
                        startIndex += endIndex;
                    }

                    //拼最后一个数字
                    setString = setString + text.substring(startIndex, text.length());

                    System.out.println(setString.length());
                    // 22 characters are 18 characters in five groups plus four separators.
                    if (setString.length() > 22) {
                        setString = setString.substring(0, 22);
                    }
                    // A partial entry stays only if it is all digits or already matches a
                    // 15-character ID. Anything else, such as "1234a", clears the whole field.
                    if (setString.length() < 22) {
                        text = setString.replace("-", "");
                        Matcher isNum = number.matcher(text);
                        if (!isNum.matches() && !idNumPattern.matcher(text).matches()) {
                            setString = "";
                        }
                    } else {
                        text = setString.replace("-", "");
                        Matcher isIdNum = idNumPattern.matcher(text);
                        // At full length a final character that is not a digit or X makes the
                        // entry fail the pattern, and that last character is dropped.
                        if (!isIdNum.matches()) {
                            setString = setString.substring(0, 21);
                        }
                    }
                    // 21 characters mean 17 characters have been entered. Only then does a text
                    // keyboard appear, so the final X can be typed; before that only digits are
                    // offered.
                    if (setString.length() < 21) {
                        setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    setText(setString);
                    setSelection(setString.length());
                    noChangText = setString.replace(addString, "");//设置没有分割符的文本内容
                    setNoChangText(noChangText);
                    System.out.println("text:" + getNoChangText());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Returns an empty string, never null, before the first change.
     */
    public String getNoChangText() {
        if (noChangText == null) {
            return new String();
        }
        return noChangText;
    }

    public void setNoChangText(String noChangText) {
        this.noChangText = noChangText;
    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the value; it does not reformat the current text or change the input type.
     */
    public void setType(int type) {
        this.type = type;
    }
}
