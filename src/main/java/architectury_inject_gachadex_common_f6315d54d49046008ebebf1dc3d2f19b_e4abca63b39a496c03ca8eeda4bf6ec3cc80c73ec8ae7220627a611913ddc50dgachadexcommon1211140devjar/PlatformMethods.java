package architectury_inject_gachadex_common_f6315d54d49046008ebebf1dc3d2f19b_e4abca63b39a496c03ca8eeda4bf6ec3cc80c73ec8ae7220627a611913ddc50dgachadexcommon1211140devjar;

/**
 * A class containing platform exclusive methods.
 */
public final class PlatformMethods {
    /**
     * Always reports the NeoForge target.
     */
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
