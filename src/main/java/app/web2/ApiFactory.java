package app.web2;

import com.cyvofen.liveclass.utils.DebugSwitch;

import k7.q_2;

import l7.e_2;

public class ApiFactory {
    public static q_2 create() {
        String endpoint = DebugSwitch.isDebugEnabled() ?
                "https://service.example/alpha/" : "https://service.example/";
        return new q_2.b_2()
                .c(endpoint)
                .a(e_2.d())
                .b(m7.a_2.d())
                .e();
    }
}
