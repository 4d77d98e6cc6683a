/*
 * Builds an 8-byte reconstruction request in its own buffer.
 */
package SASKernel.LibraryAPI.StoreLib;

/** Reconstruction request (8 bytes). */
public class MR_RECON extends StoreLibStructure {

    public MR_RECON() {
        super(new byte[8], 0, 8);
    }

    public void setldRef(MR_LD_REF ref) {
        // Copies the reference's four bytes, so later changes to ref are not seen here.
        putBytes(0, ref.getByteArray(), 4);
    }

    public void setoperation(byte v) {
        put8(4, v);
    }
}
