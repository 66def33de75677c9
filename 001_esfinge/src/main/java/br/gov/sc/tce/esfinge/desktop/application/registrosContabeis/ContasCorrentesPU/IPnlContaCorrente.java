/*
 * Exposes a panel's integer and string maps as raw, untyped maps.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import java.util.Map;

public interface IPnlContaCorrente {

	Map getInteiros();

	Map getStrings();

}
