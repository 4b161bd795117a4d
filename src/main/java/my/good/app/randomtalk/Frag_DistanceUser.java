package my.good.app.randomtalk;

import lib.comm.CODE;

/** The users nearest to the device, first. */
public class Frag_DistanceUser extends Frag_RecentUser {

    public Frag_DistanceUser() {
        TAG = "Frag_DistanceUser";
        type = CODE.USER_DISTANCE;
    }
}
