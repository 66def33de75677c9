package br.gov.sc.tce.esfinge.model.tabelabasico.motivoLicenca;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica MotivoLicenca.
 */
public class MotivoLicencaBO extends TabelaBasicaBO {

	/**
	 * This subclass keeps no state; the session and the unidade gestora live in TabelaBasicaBO.
	 */
	public MotivoLicencaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public MotivoLicenca getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência filter comes from TabelaBasicaBO; the cast assumes it returns a
		// MotivoLicenca or null.
		return (MotivoLicenca) super.getChaveUnica(MotivoLicenca.class, codigo);
	}
}
