/*
 * Holds a fixed catalogue of twelve purchasable items in a static list and looks items up by name
 * or by one of two pay codes. Only the constructor fills the list, so getInstance must run before
 * any static lookup, or the lookup fails on a null list. Each lookup scans in insertion order and
 * returns the first match.
 */
package com.prilevel.mm;

import com.pay.common.Item;

import java.util.ArrayList;
import java.util.List;

public class ItemManager {

	/**
	 * Shared by all lookups; every constructor call replaces it with a freshly built list.
	 */
	public static List<Item> itemList = null;
	private static ItemManager itemManager = null;

	/**
	 * Insertion order matters, since the first item added is what each lookup returns when nothing
	 * matches.
	 */
	public ItemManager() {
		itemList = new ArrayList<Item>();

		Item mCoins1w = new Item("coins1w", "30000826614001", "297", 4, "1万金币", 1);
		itemList.add(mCoins1w);

		Item mCoins18w = new Item("coins18w", "30000826614002", "298", 6, "1.8万金币", 1);
		itemList.add(mCoins18w);
		
		Item mCoins3w = new Item("coins3w", "30000826614003", "299", 10, "3万金币", 1);
		itemList.add(mCoins3w);
		
		Item mCoins4w = new Item("coins4w", "30000826614004", "299", 12, "4万金币", 1);
		itemList.add(mCoins4w);
		
		Item scene1 = new Item("scene1", "30000826614005", "295", 5, "解锁城市街道场景", 1);
		itemList.add(scene1);
		
		Item scene2 = new Item("scene2", "30000826614006", "296", 6, "解锁飞机场场景 ", 1);
		itemList.add(scene2);
		
		Item fireAwp = new Item("fireawp", "30000826614007", "300", 8, "购买火麒麟AWP", 2);
		itemList.add(fireAwp);
		
		Item glodAwp = new Item("glodawp", "30000826614008", "300", 10, "购买黄金AWP", 2);
		itemList.add(glodAwp);
		
		Item defence = new Item("defence", "30000826614009", "301", 3, "护甲", 2);
		itemList.add(defence);
		
		Item allGuns = new Item("allguns", "30000826614010", "301", 3, "解锁所有武器", 2);
		itemList.add(allGuns);
		
		Item allScenes = new Item("allscenes", "30000826614011", "301", 3, "解锁所有场景", 2);
		itemList.add(allScenes);
		
		Item coins7w = new Item("coins7w", "30000826614012", "301", 3, "7万金币", 2);
		itemList.add(coins7w);
	}

	/**
	 * Creates the instance on first call; later calls return the same object without rebuilding
	 * the list.
	 */
	public static ItemManager getInstance() {
		if (itemManager == null) {
			itemManager = new ItemManager();

		}
		return itemManager;
	}

	/**
	 * Calls equals on the argument, so a null name throws rather than reaching the fallback.
	 */
	public static Item getItemByName(String name) {
		for (int num = 0; num < itemList.size(); num++) {
			Item item = itemList.get(num);
			if (name.equals(item.getName())) {
				return item;
			}
		}
		// No match: fall back to the first item
		return itemList.get(0);
	}

	public static Item getItemByPayCodeMM(String payCodeMM) {
		for (int num = 0; num < itemList.size(); num++) {
			Item item = itemList.get(num);
			if (payCodeMM.equals(item.getPayCodeMM())) {
				return item;
			}
		}
		// No match: fall back to the first item
		return itemList.get(0);
	}

	/**
	 * Same scan as the other lookups; if two items share a code, the earlier one in the list wins.
	 */
	public static Item getItemByPayCodeDK(String payCodeDK) {
		for (int num = 0; num < itemList.size(); num++) {
			Item item = itemList.get(num);
			if (payCodeDK.equals(item.getPayCodeDK())) {
				return item;
			}
		}
		// No match: fall back to the first item
		return itemList.get(0);
	}
}
