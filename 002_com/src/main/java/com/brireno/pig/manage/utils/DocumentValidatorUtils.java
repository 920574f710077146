/*
 * Accepts or rejects attachments by extension alone, looked up in two fixed sets; the file
 * contents are never read.
 */
package com.brireno.pig.manage.utils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 上传附件的文件类型校验（按扩展名，不区分大小写）
 */
public class DocumentValidatorUtils {

    /** 文档：pdf、word、excel、ppt */
    private static final Set<String> DOC_TYPES = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"));

    /** 图片：jpg、png */
    private static final Set<String> IMG_TYPES = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png"));

    /**
     * 是否为支持的文档
     */
    public static boolean checkFileDoc(File file) {
        return DOC_TYPES.contains(getExtension(file));
    }

    /**
     * 是否为支持的文档或图片
     */
    public static boolean checkFileDocAndImg(File file) {
        String extension = getExtension(file);
        return DOC_TYPES.contains(extension) || IMG_TYPES.contains(extension);
    }

    private static String getExtension(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts, lowered with Locale.US so the device language
        // cannot change it. For example, "plan.v2.PDF" gives "pdf". A null file or a name without
        // a dot matches neither set, so it is rejected.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
