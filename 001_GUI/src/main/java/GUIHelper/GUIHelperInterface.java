/*
 * Common view of controller, drive and VD objects. Operations on a child pass up the parent chain
 * until they reach AdapterHelper, which overrides both defaults and has a null parent.
 */
package GUIHelper;

import SASKernel.Operations.OperationDetails;
import SASKernel.SASDeviceObject;

/** A GUI object: 1 controller (AdapterHelper), 2 drive (PhysicalDriveHelper), 3 VD (LogicalDriveHelper). */
public interface GUIHelperInterface {
    int getType();

    SASDeviceObject getDeviceObject();

    GUIHelperInterface getParent();

    default void issueOperation(OperationDetails opDetails) {
        getParent().issueOperation(opDetails);
    }

    default boolean isOperationAllowed(int opcode) {
        return getParent().isOperationAllowed(opcode);
    }
}
