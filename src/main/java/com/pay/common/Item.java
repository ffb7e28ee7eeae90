/*
 * Holds an item's name and its two pay codes, which the ItemManager lookups and
 * PaySuccessSendToU3D use to turn a paid code back into the name the game receives.
 */
package com.pay.common;

public class Item
{
	private String name;
	private String payCodeMM;
	private String payCodeDK;

	public Item(String name, String payCodeMM, String payCodeDK, int price, String desc, int type)
	{
		this.name = name;
		this.payCodeMM = payCodeMM;
		this.payCodeDK = payCodeDK;
	}

	public String getName()
	{
		return name;
	}

	public String getPayCodeMM()
	{
		return payCodeMM;
	}

	public String getPayCodeDK()
	{
		return payCodeDK;
	}
}
