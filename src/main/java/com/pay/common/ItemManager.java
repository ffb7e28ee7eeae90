/*
 * Holds a fixed catalogue of purchasable items in a static list and looks items up by name or by
 * either pay code. Only the constructor builds the list, so getInstance must run before any static
 * lookup; until then itemList is null. Each lookup scans in insertion order and returns the first
 * match. When nothing matches, it falls back to the first entry, scene1, so a miss cannot be told
 * apart from a real match on that entry.
 */
package com.pay.common;

import java.util.ArrayList;
import java.util.List;

public class ItemManager
{

	/**
	 * Shared by every lookup; each constructor run replaces it with a new list.
	 */
	public static List<Item> itemList = null;

	private static ItemManager itemManager = null;

	/**
	 * Insertion order decides the fallback entry and which item wins when several hold the same
	 * value.
	 */
	public ItemManager()
	{
		itemList = new ArrayList<Item>();

		Item scene1 = new Item("scene1", "30000826614013", "297", 6, "map1", 1);
		itemList.add(scene1);

		Item scene2 = new Item("scene2", "30000826614014", "297", 6, "map2", 1);
		itemList.add(scene2);

		Item coins12w = new Item("coins12w", "30000826614001", "299", 4, "coins12w", 1);
		itemList.add(coins12w);

		Item coins18w = new Item("coins18w", "30000826614002", "299", 6, "coins18w", 1);
		itemList.add(coins18w);

		Item coins4w = new Item("coins4w", "30000826614004", "299", 12, "coins3w", 1);
		itemList.add(coins4w);

		Item coins8w = new Item("coins8w", "30000826614012", "299", 19, "coins4w", 1);
		itemList.add(coins8w);

		Item glodAwp = new Item("glodawp", "30000826614015", "299", 10,
				"glodawp", 1);
		itemList.add(glodAwp);

		Item defence = new Item("defence", "30000826614009", "299", 4, "defence", 1);
		itemList.add(defence);

		Item coins1wGift = new Item("coins1wgift", "30000826614016", "299", 1,
				"coins1wgift", 1);
		itemList.add(coins1wGift);

		Item bigGift = new Item("biggift", "30000826614017", "299", 1,
				"coins1wgift", 1);
		itemList.add(bigGift);

	}

	public static ItemManager getInstance()
	{
		if (itemManager == null)
		{
			itemManager = new ItemManager();
		}
		return itemManager;
	}

	/**
	 * name must be non-null, since equals is called on it.
	 */
	public static Item getItemByName(String name)
	{
		for (int i = 0; i < itemList.size(); i++)
		{
			Item item = itemList.get(i);
			if (name.equals(item.getName()))
			{
				return item;
			}
		}
		return itemList.get(0);
	}

	/**
	 * payCodeMM must be non-null; an unknown code returns scene1 rather than null.
	 */
	public static Item getItemByPayCodeMM(String payCodeMM)
	{
		for (int i = 0; i < itemList.size(); i++)
		{
			Item item = itemList.get(i);
			if (payCodeMM.equals(item.getPayCodeMM()))
			{
				return item;
			}
		}
		return itemList.get(0);
	}

	/**
	 * payCodeDK must be non-null; with duplicate values, the earliest entry in the list is
	 * returned.
	 */
	public static Item getItemByPayCodeDK(String payCodeDK)
	{
		for (int i = 0; i < itemList.size(); i++)
		{
			Item item = itemList.get(i);
			if (payCodeDK.equals(item.getPayCodeDK()))
			{
				return item;
			}
		}
		return itemList.get(0);
	}

}
