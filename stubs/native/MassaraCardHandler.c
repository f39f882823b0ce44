/*
 * Stand-in for the Massara card library "MassaraCardHandler" (natives of
 * com.allenex.eppclib.cardHandlers.MassaraCardHandler) over the simulated card of card.h (vendor MA).
 * The card reads back its last write: MassaraCardHandler checks a write with the normal read.
 */
#include "card.h"

CARD_HANDLER(MassaraCardHandler, "MA", "MA", "MA-", 1)
