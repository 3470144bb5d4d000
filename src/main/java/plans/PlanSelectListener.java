package plans;

/** Told which validity plan of the top-up list was picked. */
public interface PlanSelectListener {
    void onPlanSelected(int position);
}
