package br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa;

import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Linhas do extrato da remessa, na ordem do relatório; a subclasse as monta no construtor com add.
 */
public class ExtratoFactoryBO extends SfingeBusinessBO
{
	private List lstExtratoConfig = null;

	public ExtratoFactoryBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	public List getLstExtratoConfig()
	{
		// Created on first use, so the list is never null, even before any add.
		if (lstExtratoConfig == null) {
			lstExtratoConfig = new ArrayList();
		}
		return lstExtratoConfig;
	}

	public void add(ExtratoConfig extratoConfig)
	{
		getLstExtratoConfig().add(extratoConfig);
	}

	/**
	 * Lista de Integer dos códigos de tipo de aplicação separados por vírgula, por exemplo "1, 2, 3".
	 */
	public List addTipoAplicacao(String tiposAplicacao)
	{
		List lista = new ArrayList();
		StringTokenizer tokens = new StringTokenizer(tiposAplicacao, ",");
		while (tokens.hasMoreTokens()) {
			// Spaces around codes are dropped and blank tokens skipped, so "1, ,3" gives [1, 3]. A
			// non-numeric code throws NumberFormatException.
			String tipo = tokens.nextToken().trim();
			if (tipo.length() > 0) {
				lista.add(Integer.valueOf(tipo));
			}
		}
		return lista;
	}
}
