package com.tencent.tbs.license.core;

/** What DistributionAnalysis.scanCharacter tells of one character: its byte length and its kana index (-1 if no kana). */
public class CharInfo {
    public int length;
    public int kanaIndex;
}
