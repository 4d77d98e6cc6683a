/*
 * Width 2. Byte 0 can only be written, and byte 1 can be read and written; the getter masks with
 * 0xFF, so the char comes back between 0 and 255.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Spare type flags (2 bytes of MR_SPARE). */
public class spareType_MR_SPARE extends StoreLibStructure {

    public spareType_MR_SPARE(byte[] data, int offset) {
        super(data, offset, 2);
    }

    public void setisDedicated(char v) {
        put8(0, v);
    }

    public char getisEnclAffinity() {
        return (char) (get8(1) & 0xFF);
    }

    public void setisEnclAffinity(char v) {
        put8(1, v);
    }
}
