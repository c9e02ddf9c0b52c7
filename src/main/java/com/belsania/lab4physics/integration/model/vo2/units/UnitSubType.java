/*
 * Loads, for one chosen physical quantity, a pair of string-array resources (sub-type names and
 * their matching symbols) and keeps them for later reads. A caller first invokes nextUnitEnglish
 * or nextUnitSpanish with the quantity's label in that language; the matching case fetches both
 * arrays from the app resources and stores them in the two fields. getUnitSubType and getSymbol
 * then hand those stored arrays back. Both switches map their labels onto the same resource pairs,
 * so the language only decides which label text is accepted. Each load replaces what the previous
 * one stored, and a label with no case changes nothing.
 */
package com.belsania.lab4physics.integration.model.vo2.units;

import android.content.Context;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;

/**
 * Holds mutable per-instance state, so one instance should serve one selection flow at a time; two
 * callers sharing it would see each other's last load.
 */
public class UnitSubType {
    /**
     * Captured once in the constructor and used by every case of both load methods to reach the
     * string-array resources.
     */
    private Context context;
    /**
     * Symbols of the currently loaded quantity, set together with unitSubType by the same case so
     * the two always come from one quantity.
     */
    private String[] symbol;
    /**
     * Sub-type names of the currently loaded quantity; null until a load method matches a label.
     */
    private String[] unitSubType;

    /**
     * Leaves both arrays null, so getUnitSubType and getSymbol return null until nextUnitEnglish
     * or nextUnitSpanish is called with a label that has a case.
     */
    public UnitSubType() {
        // The context is fetched here, not per call, so every later resource lookup goes through
        // this one reference.
        context = Lab4BCv2.getApplicationContext();
        // Explicit nulls mark the "nothing loaded yet" state that callers must handle before the
        // first successful load.
        symbol = null;
        unitSubType = null;
    }

    /**
     * Matches an English quantity label and loads its two resource arrays into the fields.
     * Matching is exact and case-sensitive, because a String switch compares with equals: "Force"
     * loads, "force" or "Force " does not. A null label throws NullPointerException from the
     * switch itself. An unmatched label falls out of the switch without touching the fields, so
     * calling with "Force" and then "Speed" leaves the force arrays in place.
     */
    public void nextUnitEnglish(String unitType) {
        // Locals hold both lookups until both have succeeded, so the fields are assigned only
        // afterwards.
        String[] typeArry;
        String[] symbolArry;
        // There is no default branch; any label not listed below is silently ignored and the
        // previous arrays stay loaded.
        switch (unitType) {
            // The Spanish counterpart "Fuerza" loads these same two resources, so switching
            // language keeps the same list.
            case "Force":
                // If a resource id is absent at run time, getStringArray throws
                // Resources.NotFoundException; because fields are assigned only after both
                // lookups, a failure here or on the next line leaves the previously loaded pair
                // intact.
                typeArry = context.getResources().getStringArray(R.array.unit_force_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_force_symbol);
                // Both fields are set back to back so a later getUnitSubType and getSymbol read a
                // matching pair; callers pairing entries by index rely on the two resources lining
                // up, which nothing here checks.
                unitSubType = typeArry;
                symbol = symbolArry;
                // Returning right after the assignments ends the method; each case follows the
                // same lookup-then-assign-then-return pattern.
                return;
            // Matches "Masa" in the Spanish switch; both load the mass type and symbol resources.
            case "Mass":
                typeArry = context.getResources().getStringArray(R.array.unit_mass_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_mass_symbol);
                unitSubType=typeArry;
                symbol=symbolArry;
                return;
            // Matches "Tiempo" in the Spanish switch; both load the time resources.
            case "Time":
                typeArry = context.getResources().getStringArray(R.array.unit_time_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_time_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;
            // Matches "Longitud" in the Spanish switch; both load the length resources.
            case "Length":
                typeArry = context.getResources().getStringArray(R.array.unit_length_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_length_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The English label has no accent, while its Spanish counterpart "Área" needs the
            // exact accented character to match.
            case "Area":
                typeArry = context.getResources().getStringArray(R.array.unit_area_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_area_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Temperatura" in the Spanish switch; both load the temperature
            // resources.
            case "Temperature":
                typeArry = context.getResources().getStringArray(R.array.unit_temperature_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_temperature_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Presión" in the Spanish switch, which must be spelled with the accented
            // ó to match.
            case "Pressure":
                typeArry = context.getResources().getStringArray(R.array.unit_pressure_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_pressure_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The label is two words with one space; "Material  Density" with extra spacing or
            // different capitals would not match. Paired with "Densidad de Masa".
            case "Material Density":
                typeArry = context.getResources().getStringArray(R.array.unit_material_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_material_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Volumen Específico"; both load the specific-volume resources.
            case "Specific Volume":
                typeArry = context.getResources().getStringArray(R.array.unit_specific_volume_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_specific_volume_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Trabajo"; both load the work resources.
            case "Work":
                typeArry = context.getResources().getStringArray(R.array.unit_work_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_work_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Energía Calórica" in the Spanish switch, not with "Energía", which
            // loads the separate energy resources.
            case "Heat":
                typeArry = context.getResources().getStringArray(R.array.unit_heat_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_heat_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Ángulo Plano"; both load the plane-angle resources.
            case "Plane Angular Measure":
                typeArry = context.getResources().getStringArray(R.array.unit_plane_angular_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_plane_angular_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Ángulo Sólido"; both load the solid-angle resources.
            case "Solid Angular Measure":
                typeArry = context.getResources().getStringArray(R.array.unit_solid_angular_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_solid_angular_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Impulso"; both load the impulse resources.
            case "Impulse":
                typeArry = context.getResources().getStringArray(R.array.unit_impulse_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_impulse_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The same label text "Momentum" is also a case in the Spanish switch, so this string
            // loads the momentum resources in either language.
            case "Momentum":
                typeArry = context.getResources().getStringArray(R.array.unit_momentum_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_momentum_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Aceleración"; the bare word must match exactly, so "Angular
            // Acceleration" falls to its own case below rather than here.
            case "Acceleration":
                typeArry = context.getResources().getStringArray(R.array.unit_acceleration_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_acceleration_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Aceleración Angular"; both load the angular-acceleration resources.
            case "Angular Acceleration":
                typeArry = context.getResources().getStringArray(R.array.unit_angular_acceleration_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_angular_acceleration_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;
            // The whole phrase, including "or", is the label; "Angular Velocity" alone has no case
            // and would leave the fields unchanged.
            case "Angular Velocity or Angular Speed":
                typeArry = context.getResources().getStringArray(R.array.unit_angular_velocity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_angular_velocity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Likewise the full phrase is required; "Speed" or "Velocity" alone matches nothing.
            // Paired with "Rapidez o Velocidad".
            case "Speed or Velocity":
                typeArry = context.getResources().getStringArray(R.array.unit_speed_or_velocity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_speed_or_velocity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Intensidad Luminosa"; both load the luminous-intensity resources.
            case "Luminous Intensity":
                typeArry = context.getResources().getStringArray(R.array.unit_luminous_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_luminous_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Luminance or Luminous Intensity":
                typeArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Flujo Luminoso"; both load the luminous-flux resources.
            case "Luminous Flux":
                typeArry = context.getResources().getStringArray(R.array.unit_luminous_flux_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_luminous_flux_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Illuminance":
                typeArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Energía"; these energy resources are separate from the heat resources
            // loaded for "Heat".
            case "Energy":
                typeArry = context.getResources().getStringArray(R.array.unit_energy_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_energy_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Corriente"; "Current Density" is a different label with its own
            // resources near the end of the switch.
            case "Current":
                typeArry = context.getResources().getStringArray(R.array.unit_current_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_current_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Frecuencia"; both load the frequency resources.
            case "Frequency":
                typeArry = context.getResources().getStringArray(R.array.unit_frequency_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_frequency_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Volumen"; "Specific Volume" is matched separately, since equality never
            // matches a substring.
            case "Volume":
                typeArry = context.getResources().getStringArray(R.array.unit_volume_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_volume_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Cantidad de sustancia"; both load the amount-of-substance resources.
            case "Amount of Substance":
                typeArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Matching keeps the lowercase "ionizing" and capital "Radiation" exactly as written;
            // any other capitalisation is ignored.
            case "Absorbed ionizing Radiation dose":
                typeArry = context.getResources().getStringArray(R.array.unit_absorbed_ionizing_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_absorbed_ionizing_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Radiación Ionizante"; both load the ionizing-radiation resources.
            case "Ionizing Radiation":
                typeArry = context.getResources().getStringArray(R.array.unit_ionizing_radiation_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_ionizing_radiation_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Intensidad de Radiación"; both load the radiant-intensity resources.
            case "Radiant Intensity":
                typeArry = context.getResources().getStringArray(R.array.unit_radiant_intensity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_radiant_intensity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the amount-of-substance-concentration resources; "Concentración de sustancia
            // de masa" in the Spanish switch loads the same pair.
            case "Molar Concentration":
                typeArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_concentration_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_concentration_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Densidad de flujo eléctrico"; both load the electric-flux-density
            // resources.
            case "Electric Flux Density":
                typeArry = context.getResources().getStringArray(R.array.unit_electric_flux_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electric_flux_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Cantidad de carga"; both load the charge-quantity resources.
            case "Charge Quantity":
                typeArry = context.getResources().getStringArray(R.array.unit_charge_quantity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_charge_quantity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Densidad de carga eléctrica"; both load the electric-charge-density
            // resources.
            case "Electric Charge Density":
                typeArry = context.getResources().getStringArray(R.array.unit_electric_charge_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electric_charge_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The lowercase "force" inside this label keeps it distinct from the "Force" case; it
            // loads the voltage resources, paired with "Fuerza electromotriz o Voltaje".
            case "Electromotive force or Voltage":
                typeArry = context.getResources().getStringArray(R.array.unit_voltage_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_voltage_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;


            // Paired with "Intensidad de campo electromagnético"; both load the electromagnetic
            // field-strength resources.
            case "Electromagnetic Field Strength":
                typeArry = context.getResources().getStringArray(R.array.unit_electromagnetic_field_str_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electromagnetic_field_str_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Intensidad de campo eléctrico"; both load the electric field-strength
            // resources.
            case "Electric Field Strength":
                typeArry = context.getResources().getStringArray(R.array.unit_electric_field_str_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electric_field_str_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;


            // Paired with "Densidad de flujo magnético"; "Magnetic Flux" below is a separate label
            // and resource pair.
            case "Magnetic Flux Density":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Flujo Magnético"; both load the magnetic-flux resources.
            case "Magnetic Flux":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Magnetic Field Strength":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetic_field_str_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetic_field_str_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Fuerza Magnetomotriz", which sits earlier in the Spanish switch; case
            // order has no effect because each label is matched by equality.
            case "Magnetomotive Force":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetomotive_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetomotive_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Potencia"; both load the power resources.
            case "Power":
                typeArry = context.getResources().getStringArray(R.array.unit_power_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_power_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Resistencia"; both load the resistance resources.
            case "Resistance":
                typeArry = context.getResources().getStringArray(R.array.unit_resistance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_resistance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Conductancia"; both load the conductance resources.
            case "Conductance":
                typeArry = context.getResources().getStringArray(R.array.unit_conductance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_conductance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Capacitancia"; both load the capacitance resources.
            case "Capacitance":
                typeArry = context.getResources().getStringArray(R.array.unit_capacitance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_capacitance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Inductancia"; both load the inductance resources.
            case "Inductance":
                typeArry = context.getResources().getStringArray(R.array.unit_inductance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_inductance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The label is spelled "Permitivity" with one t-i; the correctly spelled
            // "Permittivity" would not match. Paired with "Permitividad".
            case "Permitivity":
                typeArry = context.getResources().getStringArray(R.array.unit_permitivity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_permitivity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Paired with "Permeabilidad"; both load the permeability resources.
            case "Permeability":
                typeArry = context.getResources().getStringArray(R.array.unit_permeability_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_permeability_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Last case; any label past this point, null aside, ends the call with the fields
            // unchanged.
            case "Current Density":
                typeArry = context.getResources().getStringArray(R.array.unit_current_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_current_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

        }
    }

    /**
     * Same contract as nextUnitEnglish but for Spanish labels: exact, case- and accent-sensitive
     * matching, NullPointerException on null, and no change for an unmatched label. Accented
     * letters must be the single precomposed characters written here; a label built from a base
     * letter plus a combining accent differs char by char and matches nothing.
     */
    public void nextUnitSpanish(String unitType) {
        String[] typeArry;
        String[] symbolArry;
        // No default branch here either, so an English label passed to this method is ignored and
        // the earlier arrays remain.
        switch (unitType) {
            // Loads the same force resources as "Force" in the English switch.
            case "Fuerza":
                typeArry = context.getResources().getStringArray(R.array.unit_force_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_force_symbol);
                unitSubType = typeArry;
                symbol = symbolArry;
                return;
            case "Masa":
                typeArry = context.getResources().getStringArray(R.array.unit_mass_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_mass_symbol);
                unitSubType=typeArry;
                symbol=symbolArry;
                return;
            case "Tiempo":
                typeArry = context.getResources().getStringArray(R.array.unit_time_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_time_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;
            case "Longitud":
                typeArry = context.getResources().getStringArray(R.array.unit_length_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_length_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Starts with the accented capital Á; "Area" without the accent matches only in the
            // English switch.
            case "Área":
                typeArry = context.getResources().getStringArray(R.array.unit_area_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_area_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Temperatura":
                typeArry = context.getResources().getStringArray(R.array.unit_temperature_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_temperature_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The accented ó is part of the label; "Presion" would be ignored.
            case "Presión":
                typeArry = context.getResources().getStringArray(R.array.unit_pressure_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_pressure_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the material-density resources, the same pair as "Material Density".
            case "Densidad de Masa":
                typeArry = context.getResources().getStringArray(R.array.unit_material_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_material_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Requires the accented í in "Específico"; loads the specific-volume resources.
            case "Volumen Específico":
                typeArry = context.getResources().getStringArray(R.array.unit_specific_volume_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_specific_volume_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Trabajo":
                typeArry = context.getResources().getStringArray(R.array.unit_work_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_work_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the heat resources, not the energy ones, which belong to "Energía" further
            // down.
            case "Energía Calórica":
                typeArry = context.getResources().getStringArray(R.array.unit_heat_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_heat_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the plane-angle resources, same as "Plane Angular Measure".
            case "Ángulo Plano":
                typeArry = context.getResources().getStringArray(R.array.unit_plane_angular_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_plane_angular_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Both Á and ó must be accented for this solid-angle label to match.
            case "Ángulo Sólido":
                typeArry = context.getResources().getStringArray(R.array.unit_solid_angular_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_solid_angular_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Impulso":
                typeArry = context.getResources().getStringArray(R.array.unit_impulse_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_impulse_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Identical text to the English "Momentum" case, so the same string works for both
            // load methods.
            case "Momentum":
                typeArry = context.getResources().getStringArray(R.array.unit_momentum_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_momentum_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // The accented ó is required; "Aceleración Angular" is matched separately because
            // equality needs the whole string.
            case "Aceleración":
                typeArry = context.getResources().getStringArray(R.array.unit_acceleration_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_acceleration_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Aceleración Angular":
                typeArry = context.getResources().getStringArray(R.array.unit_angular_acceleration_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_angular_acceleration_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;
            // The full phrase with "o Rapidez Angular" is the label; the shorter "Velocidad
            // Angular" has no case.
            case "Velocidad Angular o Rapidez Angular":
                typeArry = context.getResources().getStringArray(R.array.unit_angular_velocity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_angular_velocity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the speed-or-velocity resources, same as "Speed or Velocity".
            case "Rapidez o Velocidad":
                typeArry = context.getResources().getStringArray(R.array.unit_speed_or_velocity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_speed_or_velocity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Intensidad Luminosa":
                typeArry = context.getResources().getStringArray(R.array.unit_luminous_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_luminous_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Luminancia o Intensidad Luminosa":
                typeArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Flujo Luminoso":
                typeArry = context.getResources().getStringArray(R.array.unit_luminous_flux_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_luminous_flux_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Emitancia Luminosa":
                typeArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_illuminance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the energy resources, distinct from "Energía Calórica", which loads the heat
            // pair.
            case "Energía":
                typeArry = context.getResources().getStringArray(R.array.unit_energy_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_energy_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Corriente":
                typeArry = context.getResources().getStringArray(R.array.unit_current_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_current_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Frecuencia":
                typeArry = context.getResources().getStringArray(R.array.unit_frequency_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_frequency_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Volumen":
                typeArry = context.getResources().getStringArray(R.array.unit_volume_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_volume_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Only the first word is capitalised; "Cantidad de Sustancia" would not match.
            case "Cantidad de sustancia":
                typeArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the absorbed ionizing-dose resources, same as "Absorbed ionizing Radiation
            // dose".
            case "Dosis de radiación ionizante absorbida":
                typeArry = context.getResources().getStringArray(R.array.unit_absorbed_ionizing_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_absorbed_ionizing_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Radiación Ionizante":
                typeArry = context.getResources().getStringArray(R.array.unit_ionizing_radiation_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_ionizing_radiation_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Intensidad de Radiación":
                typeArry = context.getResources().getStringArray(R.array.unit_radiant_intensity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_radiant_intensity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the amount-of-substance-concentration resources, the same pair as "Molar
            // Concentration" in the English switch.
            case "Concentración de sustancia de masa":
                typeArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_concentration_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_amount_of_substance_concentration_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Densidad de flujo eléctrico":
                typeArry = context.getResources().getStringArray(R.array.unit_electric_flux_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electric_flux_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Cantidad de carga":
                typeArry = context.getResources().getStringArray(R.array.unit_charge_quantity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_charge_quantity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Densidad de carga eléctrica":
                typeArry = context.getResources().getStringArray(R.array.unit_electric_charge_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electric_charge_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the voltage resources, same as "Electromotive force or Voltage"; "Fuerza"
            // alone is the separate force case.
            case "Fuerza electromotriz o Voltaje":
                typeArry = context.getResources().getStringArray(R.array.unit_voltage_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_voltage_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the magnetomotive resources; its English counterpart is "Magnetomotive Force".
            case "Fuerza Magnetomotriz":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetomotive_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetomotive_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;


            // Both accents in "electromagnético" and the lowercase "campo" are part of the label.
            case "Intensidad de campo electromagnético":
                typeArry = context.getResources().getStringArray(R.array.unit_electromagnetic_field_str_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electromagnetic_field_str_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;


            // Loads the electric field-strength resources, same as "Electric Field Strength".
            case "Intensidad de campo eléctrico":
                typeArry = context.getResources().getStringArray(R.array.unit_electric_field_str_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_electric_field_str_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;


            case "Tamaño de campo eléctrico":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetic_field_str_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetic_field_str_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the magnetic-flux-density resources; "Flujo Magnético" below is its own case.
            case "Densidad de flujo magnético":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the magnetic-flux resources, same as "Magnetic Flux".
            case "Flujo Magnético":
                typeArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_magnetic_flux_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Potencia":
                typeArry = context.getResources().getStringArray(R.array.unit_power_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_power_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Resistencia":
                typeArry = context.getResources().getStringArray(R.array.unit_resistance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_resistance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the conductance resources, same as "Conductance".
            case "Conductancia":
                typeArry = context.getResources().getStringArray(R.array.unit_conductance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_conductance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Capacitancia":
                typeArry = context.getResources().getStringArray(R.array.unit_capacitance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_capacitance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Inductancia":
                typeArry = context.getResources().getStringArray(R.array.unit_inductance_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_inductance_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Loads the permittivity resources, the same pair as the English "Permitivity" label.
            case "Permitividad":
                typeArry = context.getResources().getStringArray(R.array.unit_permitivity_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_permitivity_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            case "Permeabilidad":
                typeArry = context.getResources().getStringArray(R.array.unit_permeability_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_permeability_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

            // Last Spanish case; past it the method returns with the fields unchanged.
            case "Densidad de Corriente":
                typeArry = context.getResources().getStringArray(R.array.unit_current_density_symbol_type);
                symbolArry = context.getResources().getStringArray(R.array.unit_current_density_symbol);

                unitSubType=typeArry;
                symbol=symbolArry;
                return;

        }
    }

    /**
     * Returns the field itself, not a copy, so a caller that writes into the array changes what
     * later callers see; null before the first matching load.
     */
    public String[] getUnitSubType() {
        return unitSubType;
    }

    /**
     * Returns the stored symbol array directly, null until a load method matches; it comes from
     * the same case as getUnitSubType's array, so the two describe one quantity.
     */
    public String[] getSymbol() {
        return symbol;
    }
}
