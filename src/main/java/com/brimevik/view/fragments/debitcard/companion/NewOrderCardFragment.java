package com.brimevik.view.fragments.debitcard.companion;

/**
 * Order a new companion card: the drawer, card grid, dashboard and next-steps entry to the
 * companion card order form.
 */
public class NewOrderCardFragment extends OrderCompanionCardFragment {
}
