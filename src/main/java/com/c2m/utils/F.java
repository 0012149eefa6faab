package com.c2m.utils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

/**
 * Numbers kept between runs in the phone's record store, one store a name.
 */
public class F {
    public static int SEQUEL_NO;
    
    public static int loadInt(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            try {
                // An empty store gives Integer.MIN_VALUE, the same as a failure, so callers cannot
                // tell a missing value from an unreadable one.
                if (rs.getNumRecords() == 0) return Integer.MIN_VALUE;
                return new DataInputStream(new ByteArrayInputStream(rs.getRecord(1))).readInt();
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }
    
    public static void saveInt(String name, int value) {
        // Big-endian, the byte order that DataInputStream.readInt reads back.
        byte[] b = {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            // In a new store the first record gets id 1, the id that loadInt reads.
            if (rs.getNumRecords() == 0) rs.addRecord(b, 0, b.length);
            else rs.setRecord(1, b, 0, b.length);
            rs.closeRecordStore();
        } catch (Exception e) {
            // nothing is kept on a phone whose store is full
        }
    }
}
