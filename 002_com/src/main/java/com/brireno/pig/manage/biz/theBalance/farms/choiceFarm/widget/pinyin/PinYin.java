/*
 * Builds one lowercase string from the tokens HanziToPinyin3 returns, taking each token's target
 * when its type is 2 and its source otherwise.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.pinyin;

import java.util.ArrayList;

public class PinYin
{

	/**
	 * 将字符串转换为小写拼音，非拼音部分保留原文
	 * 
	 * @return String
	 */
	public static String getPinYin(String str)
	{
		ArrayList<HanziToPinyin3.Token> tokens = new HanziToPinyin3(true).get(str);

		StringBuilder sb = new StringBuilder();
		// A null or empty token list yields an empty string.
		if (tokens != null && tokens.size() > 0)
		{
			for (HanziToPinyin3.Token token : tokens)
			{
				// 类型2为拼音
				if (2 == token.type)
				{
					sb.append(token.target);
				}
				else
				{
					sb.append(token.source);
				}
			}
		}
		return sb.toString().toLowerCase();
	}
}
