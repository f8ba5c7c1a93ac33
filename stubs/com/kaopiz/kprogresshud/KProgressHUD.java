// Stand-in for the KProgressHUD library, which no registry here serves: only the type, since the app
// names it and calls none of its members.
package com.kaopiz.kprogresshud;

public class KProgressHUD {
}
