package my.good.app.randomtalk;

import lib.comm.CODE;

/** The users who joined last, first. */
public class Frag_NewJoinUser extends Frag_RecentUser {

    public Frag_NewJoinUser() {
        TAG = "Frag_NewJoinUser";
        type = CODE.USER_NEWJOIN;
    }
}
