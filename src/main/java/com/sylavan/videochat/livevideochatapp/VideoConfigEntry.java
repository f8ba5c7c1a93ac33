/*
 * Plain data holder for one configuration entry: one public field per key, each with a setter that
 * only assigns. Screens and tests read the fields directly, and tests also write them directly, so
 * the setters are not the only way in. ExitTest sets exitnativeadmode and exityesmode on the entry
 * AppRun.config returns and then opens screens that react to them. Nothing checks any value: a
 * field never set stays null, and check_localad stays false.
 */
package com.sylavan.videochat.livevideochatapp;

/*
 * one entry of the ad configuration the server sends: a field per JSON key, filled by the splash and the application
 * */
public class VideoConfigEntry {
    /**
     * This is the only boolean key; an entry built without it reads false, which cannot be told
     * apart from a false sent by the server.
     */
    public boolean check_localad;
    /**
     * Kept as a string, unlike check_localad, so readers compare text rather than test a flag.
     */
    public String check_gamezop_btn;
    public String gamezop_url;
    /**
     * These hold one unit id per ad format (interstitial, banner, native); AdConfig has static
     * fields for the same three formats, ADMOB_INTER_AD, ADMOB_BANNER_AD and ADMOB_NATIVE_AD.
     */
    public String admob_interid;
    public String admob_bannerid;
    public String admob_nativeid;
    /**
     * Native ad slots follow one pattern: a mode string per screen slot, followed by an fb_ field
     * holding that slot's id for that network, so each slot can use a different network.
     */
    public String startonenativemode;
    public String fb_startonenativead;
    public String starttwonativemode;
    public String fb_starttwonativead;
    public String mainnativemode;
    public String fb_mainnativead;
    public String calladvicebignativemode;
    public String fb_calladvicebignativead;
    public String calladvicesmallnativemode;
    public String fb_calladvicesmallnativead;
    public String calldetailnativemode;
    public String fb_calldetailnativead;
    public String randomlistnativemode;
    public String fb_randomlistnativead;
    public String videocallbignativemode;
    public String fb_videocallbignativead;
    public String videocallsmallnativemode;
    public String fb_videocallsmallnativead;
    /**
     * The exit screen's native slot. ExitTest cycles it through "fb", "admob", "appnext" and
     * "off": each network value shows only that network's view, and "off" makes the whole slot
     * layout GONE.
     */
    public String exitnativeadmode;
    public String fb_exitnativead;
    /**
     * Banner slots use the same pairing of a mode string with an fb_ id, for four banner
     * placements.
     */
    public String startonebannermode;
    public String fb_startonebannerad;
    public String starttwobannermode;
    public String fb_starttwobannerad;
    public String mainbannermode;
    public String fb_mainbannerad;
    public String randomlistbannermode;
    public String fb_randomlistbannerad;
    /**
     * Ten numbered paths, one for each row that LIVE_ServerActivity lists. The row at position 0
     * sends count 1 and goes with videopath1; the row at position 9 sends count 10 and goes with
     * videopath10.
     */
    public String videopath1;
    public String videopath2;
    public String videopath3;
    public String videopath4;
    public String videopath5;
    public String videopath6;
    public String videopath7;
    public String videopath8;
    public String videopath9;
    public String videopath10;
    /**
     * Interstitial triggers use the same pairing: a mode string per trigger point followed by its
     * fb_ interstitial id, and the names are spelled as the keys are.
     */
    public String splashmode;
    public String fb_splash_inter;
    public String tatostartmode;
    public String fb_tatostartinter;
    public String taptostarttwomode;
    public String fb_taptostarttwointer;
    public String taptostartbackmode;
    public String fb_taptostartbackinter;
    public String twobtnmode;
    public String fb_twobtninter;
    public String randomitmclickmode;
    public String fb_randomitmclickinter;
    public String fourbtnmode;
    public String fb_fourbtninter;
    public String callcutmode;
    public String fb_callcutinter;
    public String adviceoddbtnmode;
    public String fb_adviceoddbtninter;
    public String adviceevenbtnmode;
    public String fb_adviceevenbtninter;
    public String detailoddbtnmode;
    public String fb_detailoddbtninter;
    public String detailevenbtnmode;
    public String fb_detailevenbtninter;
    /**
     * The interstitial shown on the exit dialog's Yes. In ExitTest, "off" opens the thank-you
     * screen right at the tap. With "fb", "admob" or "appnext" nothing starts at the tap, and the
     * thank-you screen follows within a second.
     */
    public String exityesmode;
    public String fb_exityesinter;
    /**
     * These are links rather than ad ids; AdConfig holds them as MOREAPPS and PRIVACY_POLICY.
     */
    public String moreapps;
    public String privacypolicy;

    /**
     * Setter names drop the underscores and capitalize each part of the key, so check_localad
     * becomes setCheckLocalad and fb_splash_inter becomes setFbSplashInter; keys without
     * underscores just get a capital first letter.
     */
    public void setCheckLocalad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setCheckGamezopBtn(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }

    public void setGamezopUrl(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setAdmobInterid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmobBannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmobNativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setFbStartonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setFbStarttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setMainnativemode(String mainnativemode) {
        this.mainnativemode = mainnativemode;
    }

    public void setFbMainnativead(String fb_mainnativead) {
        this.fb_mainnativead = fb_mainnativead;
    }

    public void setCalladvicebignativemode(String calladvicebignativemode) {
        this.calladvicebignativemode = calladvicebignativemode;
    }

    public void setFbCalladvicebignativead(String fb_calladvicebignativead) {
        this.fb_calladvicebignativead = fb_calladvicebignativead;
    }

    public void setCalladvicesmallnativemode(String calladvicesmallnativemode) {
        this.calladvicesmallnativemode = calladvicesmallnativemode;
    }

    public void setFbCalladvicesmallnativead(String fb_calladvicesmallnativead) {
        this.fb_calladvicesmallnativead = fb_calladvicesmallnativead;
    }

    public void setCalldetailnativemode(String calldetailnativemode) {
        this.calldetailnativemode = calldetailnativemode;
    }

    public void setFbCalldetailnativead(String fb_calldetailnativead) {
        this.fb_calldetailnativead = fb_calldetailnativead;
    }

    public void setRandomlistnativemode(String randomlistnativemode) {
        this.randomlistnativemode = randomlistnativemode;
    }

    public void setFbRandomlistnativead(String fb_randomlistnativead) {
        this.fb_randomlistnativead = fb_randomlistnativead;
    }

    public void setVideocallbignativemode(String videocallbignativemode) {
        this.videocallbignativemode = videocallbignativemode;
    }

    public void setFbVideocallbignativead(String fb_videocallbignativead) {
        this.fb_videocallbignativead = fb_videocallbignativead;
    }

    public void setVideocallsmallnativemode(String videocallsmallnativemode) {
        this.videocallsmallnativemode = videocallsmallnativemode;
    }

    public void setFbVideocallsmallnativead(String fb_videocallsmallnativead) {
        this.fb_videocallsmallnativead = fb_videocallsmallnativead;
    }

    public void setExitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void setFbExitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setFbStartonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void setFbStarttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setMainbannermode(String mainbannermode) {
        this.mainbannermode = mainbannermode;
    }

    public void setFbMainbannerad(String fb_mainbannerad) {
        this.fb_mainbannerad = fb_mainbannerad;
    }

    public void setRandomlistbannermode(String randomlistbannermode) {
        this.randomlistbannermode = randomlistbannermode;
    }

    public void setFbRandomlistbannerad(String fb_randomlistbannerad) {
        this.fb_randomlistbannerad = fb_randomlistbannerad;
    }

    /**
     * The ten path setters are kept separate, not indexed, so a caller picks the setter that
     * matches the number it is handling.
     */
    public void setVideopath1(String videopath1) {
        this.videopath1 = videopath1;
    }

    public void setVideopath2(String videopath2) {
        this.videopath2 = videopath2;
    }

    public void setVideopath3(String videopath3) {
        this.videopath3 = videopath3;
    }

    public void setVideopath4(String videopath4) {
        this.videopath4 = videopath4;
    }

    public void setVideopath5(String videopath5) {
        this.videopath5 = videopath5;
    }

    public void setVideopath6(String videopath6) {
        this.videopath6 = videopath6;
    }

    public void setVideopath7(String videopath7) {
        this.videopath7 = videopath7;
    }

    public void setVideopath8(String videopath8) {
        this.videopath8 = videopath8;
    }

    public void setVideopath9(String videopath9) {
        this.videopath9 = videopath9;
    }

    public void setVideopath10(String videopath10) {
        this.videopath10 = videopath10;
    }

    /**
     * As with every setter here, null and empty strings are stored as given and are not checked.
     */
    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setFbSplashInter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setTatostartmode(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void setFbTatostartinter(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setFbTaptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setFbTaptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setTwobtnmode(String twobtnmode) {
        this.twobtnmode = twobtnmode;
    }

    public void setFbTwobtninter(String fb_twobtninter) {
        this.fb_twobtninter = fb_twobtninter;
    }

    public void setRandomitmclickmode(String randomitmclickmode) {
        this.randomitmclickmode = randomitmclickmode;
    }

    public void setFbRandomitmclickinter(String fb_randomitmclickinter) {
        this.fb_randomitmclickinter = fb_randomitmclickinter;
    }

    public void setFourbtnmode(String fourbtnmode) {
        this.fourbtnmode = fourbtnmode;
    }

    public void setFbFourbtninter(String fb_fourbtninter) {
        this.fb_fourbtninter = fb_fourbtninter;
    }

    public void setCallcutmode(String callcutmode) {
        this.callcutmode = callcutmode;
    }

    public void setFbCallcutinter(String fb_callcutinter) {
        this.fb_callcutinter = fb_callcutinter;
    }

    public void setAdviceoddbtnmode(String adviceoddbtnmode) {
        this.adviceoddbtnmode = adviceoddbtnmode;
    }

    public void setFbAdviceoddbtninter(String fb_adviceoddbtninter) {
        this.fb_adviceoddbtninter = fb_adviceoddbtninter;
    }

    public void setAdviceevenbtnmode(String adviceevenbtnmode) {
        this.adviceevenbtnmode = adviceevenbtnmode;
    }

    public void setFbAdviceevenbtninter(String fb_adviceevenbtninter) {
        this.fb_adviceevenbtninter = fb_adviceevenbtninter;
    }

    public void setDetailoddbtnmode(String detailoddbtnmode) {
        this.detailoddbtnmode = detailoddbtnmode;
    }

    public void setFbDetailoddbtninter(String fb_detailoddbtninter) {
        this.fb_detailoddbtninter = fb_detailoddbtninter;
    }

    public void setDetailevenbtnmode(String detailevenbtnmode) {
        this.detailevenbtnmode = detailevenbtnmode;
    }

    public void setFbDetailevenbtninter(String fb_detailevenbtninter) {
        this.fb_detailevenbtninter = fb_detailevenbtninter;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setFbExityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
