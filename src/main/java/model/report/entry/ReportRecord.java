package model.report.entry;

import java.io.Serializable;

/* One stats event record: the upload workers hold them, EventFileStore keeps them in files, ReportBody sends them. */
public class ReportRecord implements Serializable {
    private static final long serialVersionUID = 1L;
}
