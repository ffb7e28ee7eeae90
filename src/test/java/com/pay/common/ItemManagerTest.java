/*
 * Checks item lookups: a known name or code finds its item, and an unknown one such as "coins5b"
 * or "0" gives the first item, scene1.
 */
package com.pay.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ItemManagerTest {

	@Test
	public void lookupsFallBackToTheFirstItem() {
		ItemManager.getInstance();
		assertEquals("30000826614002", ItemManager.getItemByName("coins18w").getPayCodeMM());
		assertEquals("glodawp", ItemManager.getItemByPayCodeMM("30000826614015").getName());
		assertEquals("scene1", ItemManager.getItemByPayCodeDK("297").getName());
		assertEquals("scene1", ItemManager.getItemByName("coins5b").getName());
		assertEquals("scene1", ItemManager.getItemByPayCodeMM("0").getName());
		assertEquals("scene1", ItemManager.getItemByPayCodeDK("0").getName());
	}

	@Test
	public void sharedDkCodeGivesTheFirstOfItsItems() {
		// The com.prilevel.mm table is a separate one, and its DK code 301 gives defence.
		com.prilevel.mm.ItemManager.getInstance();
		assertEquals("defence", com.prilevel.mm.ItemManager.getItemByPayCodeDK("301").getName());
	}
}
