// Stand-in for MobTech's MobSDK, which no registry serves: MobTech's services can't be had, so the user's privacy-policy answer is only kept here.
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted = false;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
