package j.g.z;

import java.io.Serializable;

/* One stored analytics record: EventFileStore keeps arrays of them in the app's files until they are merged and sent. */
public class A implements Serializable {
    private static final long serialVersionUID = 1L;
}
