// Stand-in for the reader host SDK's UG service interface (com.tencent.tbs.reader.service.ITbsUg): the
// installer and opener a component hands to the host.
package com.tencent.tbs.reader.service;

import com.tencent.tbs.reader.ug.IUgInstaller;
import com.tencent.tbs.reader.ug.IUgOpener;

public interface ITbsUg {
    IUgInstaller getInstaller();

    IUgOpener getOpener();
}
