/*
 * Enumerates fifteen screens; constants carry no data, only identity and declaration order.
 */
package de.landedor.app

enum class Screen { HOME, INFO, WARNINGS, PREPARATION, CHECKLISTS, SCENARIOS, VEHICLE, CONTACTS, RECIPES, HOME_DEFENSE, SHELTERS, PRODUCTS, BUSHCRAFT, CHAT, NEWS }
