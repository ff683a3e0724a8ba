// Stand-in for the Answers kit (com.crashlytics.android.answers.Answers) handed to Fabric.with: reports nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
