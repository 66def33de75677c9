package br.gov.sc.tce.esfinge.common.config;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;

import java.io.Serializable;

/**
 * Tipo de aplicação da unidade gestora: diz que partes do programa (e da remessa) a unidade usa.
 * Os códigos vêm das listas da remessa e do extrato: 2 e 4 enviam a gestão fiscal, 3 e 4 a receita
 * arrecadada, 7 e 8 fazem lançamentos contábeis (unidades estaduais).
 * <p>
 * Como o código não traz a regra, o tipo é derivado da esfera do ente e do tipo da unidade:
 * <ul>
 * <li>esfera estadual: 7 para a unidade que representa o poder ou o órgão, 8 para a unidade de um
 * módulo (que não o representa);</li>
 * <li>esfera municipal: 4 para a prefeitura (tipo de unidade 1, que arrecada a receita), 2 para a
 * outra unidade que representa o poder (a câmara), 1 para as demais unidades.</li>
 * </ul>
 * Os tipos 3, 9, 16, 17 e 18 das listas não saem desta regra.
 */
public class TipoAplicacao implements Serializable
{
	private int tipoAplicacao;

	/**
	 * The value is computed once here, and later changes to the unit do not update it. A unit
	 * without a tipo, an ente or an esfera throws NullPointerException.
	 */
	public TipoAplicacao(IUnidadeGestora unidadeGestora)
	{
		boolean representante = unidadeGestora.getTipoUnidade().getIndicativoRepresentantePoderOrgao();
		// Only esfera code 1 takes the state branch. Any other code follows the municipal rules.
		if (unidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 1)
		{
			this.tipoAplicacao = representante ? 7 : 8;
		}
		else if (!representante)
		{
			// This is reached for any non-state unit that does not represent the power. The tipo
			// code is not looked at, so a unit of tipo 1 here still gets 1.
			this.tipoAplicacao = 1;
		}
		else if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() == 1)
		{
			this.tipoAplicacao = 4;
		}
		else
		{
			this.tipoAplicacao = 2;
		}
	}

	public int getTipoAplicacao()
	{
		return this.tipoAplicacao;
	}
}
