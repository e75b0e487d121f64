/*
 * Reads each nested class of R by reflection and checks that its int constants use package byte
 * 0x7f, share one type byte no other nested class uses, and never repeat.
 */
package com.android.wanzhuan2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
	@Test
	public void idsSitInTheirTypeAndPackageAndNeverClash() throws Exception {
		Map<Integer, String> typeOwners = new HashMap<Integer, String>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Integer typeByte = null;
			Set<Integer> seen = new HashSet<Integer>();
			for (Field field : type.getDeclaredFields()) {
				String name = type.getSimpleName() + "." + field.getName();
				int id = field.getInt(null);
				assertEquals(name + " package byte", 0x7f, id >>> 24);
				// Takes bits 16 to 23, so 0x7f020003 gives type byte 0x02.
				int fieldType = (id >>> 16) & 0xff;
				if (typeByte == null) {
					typeByte = fieldType;
					// A non-null return from put means another nested class already claimed this
					// type byte.
					assertNull(name + " type byte used by another type", typeOwners.put(typeByte, type.getSimpleName()));
				}
				assertEquals(name + " type byte", typeByte.intValue(), fieldType);
				assertTrue(name + " shares its id", seen.add(id));
			}
		}
		// Stops the test passing vacuously when R yields no fields.
		assertFalse("R holds no ids", typeOwners.isEmpty());
	}
}
